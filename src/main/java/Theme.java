import javax.microedition.lcdui.Font;

public interface Theme {
    /**
     * Initialised once, when Theme is first used; the values below read PyramidCanvas.largeScreen
     * at that point.
     */
    public static final Font titleFont = initTitleFont();
    public static final Font bodyFont = initBodyFont();
    public static final int shortSpacing = initShortSpacing();
    /**
     * Large screens get 5 here but 4 for shortSpacing; other screens get 4 and 5.
     */
    public static final int longSpacing = PyramidCanvas.largeScreen ? 5 : 4;
    public static final int[] palette = new int[] {
            14861056, 10424673, 2826198, 14614528,
            6908265, 6408258, 8400400, 2827300,
            15724527, 14861056, 14614528, 6908265,
            6408258, 8400400, 10424673, 2826198
        };
    
    static Font initTitleFont() {
        Font.getFont(64, 1, 16);
        Font.getFont(64, 1, 8);
        Font.getFont(64, 1, 8);
        // Proportional face, bold, medium size.
        return Font.getFont(64, 1, 0);
    }
    
    static Font initBodyFont() {
        Font.getFont(64, 1, 8);
        Font.getFont(64, 1, 0);
        Font.getFont(64, 1, 8);
        Font.getFont(64, 0, 8);
        Font.getFont(64, 1, 8);
        Font.getFont(64, 0, 8);
        Font.getFont(64, 1, 0);
        // Proportional face, plain, small size.
        return Font.getFont(64, 0, 8);
    }
    
    static int initShortSpacing() {
        Font.getFont(64, 1, 8);
        Font.getFont(64, 1, 8);
        return (PyramidCanvas.largeScreen ? 4 : 5);
    }
}
