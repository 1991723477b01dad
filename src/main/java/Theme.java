/*
 * Shared drawing constants: two fonts, two spacing values chosen by PyramidCanvas.largeScreen, and
 * a sixteen-entry int palette, all fixed when the interface is first initialised. Classes
 * implementing Theme, such as MainMIDlet, use the names unqualified.
 */
import javax.microedition.lcdui.Font;

public interface Theme {
    public static final Font titleFont = initTitleFont();
    public static final Font bodyFont = initBodyFont();
    public static final int shortSpacing = initShortSpacing();
    /**
     * The spacings move opposite ways: large screens get longSpacing 5 and shortSpacing 4, others
     * get 4 and 5.
     */
    public static final int longSpacing = PyramidCanvas.largeScreen ? 5 : 4;
    /**
     * Entries 9 to 15 repeat entries 0 to 6 in another order; entries 7 and 8 appear once.
     */
    public static final int[] palette = new int[] {
            14861056, 10424673, 2826198, 14614528,
            6908265, 6408258, 8400400, 2827300,
            15724527, 14861056, 14614528, 6908265,
            6408258, 8400400, 10424673, 2826198
        };
    
    static Font initTitleFont() {
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_LARGE);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        // Only the last getFont result is returned; the earlier calls' results are discarded.
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    }
    
    static Font initBodyFont() {
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
        // As in initTitleFont, only the final plain small font is kept.
        return Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }
    
    static int initShortSpacing() {
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
        return (PyramidCanvas.largeScreen ? 4 : 5);
    }
}
