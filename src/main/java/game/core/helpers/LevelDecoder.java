/*
 * Returns the very same string once the whole of it matches. "365,250@165,850#0,1,2" lacks the
 * final "#count" part and throws.
 */
package game.core.helpers;

/**
 * Levels ship decoded, so a level is handed on as it is once it has the form
 * "x,y@x,y@...#i,j,k,...#count"; anything else throws.
 */
public class LevelDecoder {

    public static String decode(String level) {
        if (!level.matches("\\d+,\\d+(@\\d+,\\d+)*#\\d+(,\\d+)*#\\d+")) {
            throw new IllegalArgumentException("Not a level: " + level);
        }
        return level;
    }
}
