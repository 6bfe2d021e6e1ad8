/*
 * Maps each FrameHandle.Position constant to a fixed case number from 1 to 9, indexed by ordinal,
 * so code can switch on those numbers independent of the enum's declaration order.
 */
package unnamed;

public class PositionSwitchMap {
    // Case index for each handle position; positions missing at runtime are skipped
    public static final int[] CASE_NUMBERS = new int[FrameHandle.Position.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves the
        // others mapped and that slot at 0. For example, if TOP_RIGHT were absent, TOP_LEFT would
        // still map to 1 and BOTTOM_LEFT to 3.
        try {
            CASE_NUMBERS[FrameHandle.Position.TOP_LEFT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FrameHandle.Position.TOP_RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FrameHandle.Position.BOTTOM_LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FrameHandle.Position.BOTTOM_RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FrameHandle.Position.LEFT.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FrameHandle.Position.TOP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FrameHandle.Position.RIGHT.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            CASE_NUMBERS[FrameHandle.Position.BOTTOM.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            // The array is sized by values().length, so the lookup for every constant stays in
            // range even if the enum gains constants; any constant not listed here reads 0.
            CASE_NUMBERS[FrameHandle.Position.CENTER.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
    }
}
