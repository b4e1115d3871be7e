/*
 * Applies tint lists and tint modes to the button or check-mark drawable of a compound-button or
 * checked-text view, and reads that view's styled attributes. It also writes content onto PDF
 * pages for the exporter: scaled images, underlines, a centered two-line footer with the page
 * count, a page border, a centered background image, and word-wrapped text. The drawing methods
 * share the static PdfExporter.page as the current page and PdfExporter.currentY as the vertical
 * cursor, and each one opens its own content stream on that page and closes it before returning.
 * drawBorder, drawFooter and drawBackgroundImage save their argument and their enabled flag in the
 * instance fields. drawWrappedText reads those fields to redraw the same decorations whenever it
 * adds a page, so those calls must come first, on the same instance. The fields are cast to
 * different types by different roles, so values stored by one role are read back under another
 * role's casts.
 */
package app.compound;

import pdfitem.ImageInfo;
import pdfitem.TextInfo;
import pdfitem.TextItem;

import common.AttributeReader;
import common.ImageEntry;

import viewsupport.AppearanceHelper;

import tint.ButtonTint;

import drawing.StrokeData;

import misc.ImageUtils;

import pdfcolor.PdfColor;

import pdfobject.PdfArray;
import pdfobject.PdfDictionary;
import pdfobject.PdfNames;

import styles.StyleAttrs;


import pdf.PdfContentStream;
import pdf.PdfDocument;
import pdf.PdfPage;

import geometry.PageRect;

import widget.TintModes;

import fonts.FontWidths;
import fonts.PdfFont;
import fonts.PdfFontDict;
import fonts.PdfFontRef;

import savedstate.SavedStateProvider;

import fontdata.FontGlyphs;
import fontdata.FontHolder;

import registry.SavedStateNode;
import registry.SavedStateRegistry;

import work.PdfExporter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/**
 * Instance methods depend on the fields below. drawImage, drawUnderline and measureText are static
 * and need only a document and PdfExporter's current page.
 */
public final class CompoundButtonHelper {
    // The fields are shared between several roles: button/check-mark tinting,
    // PDF page decorations that are redrawn on every new page, and saved state.
    public boolean bitmapEnabled;
    /**
     * Read as a ColorStateList by the tint methods, as the StrokeData saved by drawBorder, and as
     * a Bundle by consumeRestoredStateForKey.
     */
    public Object tintList = null;
    /**
     * Read as a PorterDuff.Mode by the tint methods, and as the ImageEntry saved by
     * drawBackgroundImage.
     */
    public Object tintMode = null;
    /**
     * Tells the tint methods whether to apply tintList. drawFooter also sets it as the
     * footer-redraw flag.
     */
    public boolean hasTintList = false;
    /**
     * Tells the tint methods whether to apply tintMode. drawBorder sets it as the border-redraw
     * flag, and consumeRestoredStateForKey requires it to be true.
     */
    public boolean hasTintMode = false;
    /**
     * Holds the TextView given to the constructor. drawFooter replaces it with a TextItem, and
     * registerSavedStateProvider casts it to SavedStateRegistry.
     */
    public Object view;

    /**
     * The tint and attribute methods cast this view to CompoundButton or CheckedTextView, so it
     * must be of that type.
     */
    public CompoundButtonHelper(TextView textView) {
        this.view = textView;
    }

    /**
     * Draws the bitmap below the cursor with a 40-point side margin and a 10-point gap. Its height
     * is (pageHeight + 10) * scale, and its width keeps the bitmap's aspect ratio. For example, a
     * page height of 842 and a scale of 0.25 give a height of 213, and a 400x200 bitmap (ratio
     * 0.5) then gets a width of 426.
     */
    public static void drawImage(ImageInfo imageInfo) {
        PdfDocument pdfDocument = imageInfo.document;
        Bitmap bitmap = imageInfo.bitmap;
        float scale = imageInfo.scale;
        int align = imageInfo.align;
        if (bitmap != null) {
            try {
                PdfContentStream pdfContentStream = new PdfContentStream(pdfDocument, PdfExporter.page);
                PageRect pageRect = PdfExporter.page.getPageRect();
                float pageWidth = pageRect.getWidth();
                float pageHeight = pageRect.getTop() - pageRect.getBottom();
                float left = pageRect.getLeft() + 40.0f;
                float y = pageRect.getTop() - 40.0f;
                float ratio = ((float) bitmap.getHeight()) / ((float) bitmap.getWidth());
                float height = (pageHeight + 10.0f) * scale;
                float heightWithOffset = 0.0f + height;
                float width = height / ratio;
                // If the cursor is higher than the image height plus the 40-point margin, the
                // image goes 10 points below the cursor. Otherwise its top sits 10 points under
                // the top margin. For example, with currentY 500 and height 213, 500 > 253, so y =
                // 500 - 10 - 213 = 277.
                if (PdfExporter.currentY > heightWithOffset + 0.0f + 40.0f) {
                    y = PdfExporter.currentY - 10.0f - height;
                } else {
                    y = y - height - 10.0f;
                }
                float x = left + 0.0f;
                // An align value of 2 centers the image on the page width, and 3 right-aligns it
                // against the 40-point margin. Any other value keeps it at the left margin.
                if (align == 2) {
                    x = (pageWidth / 2.0f) - (width / 2.0f);
                }
                if (align == 3) {
                    x = (pageWidth - width) - 40.0f;
                }
                pdfContentStream.drawImage(ImageUtils.createImage(pdfDocument, bitmap), 0.0f + x, y, width, height);
                pdfContentStream.close();
                // Moves the cursor to the image's bottom edge so the next content is placed below
                // it.
                PdfExporter.currentY = y - 0.0f;
            } catch (IOException e) {
                e.printStackTrace(System.out);
            }
        }
    }


    /**
     * Strokes a line of the given width 2 points below y, from x to x + width, in its own content
     * stream on the current page.
     */
    public static void drawUnderline(PdfDocument pdfDocument, float width, PdfColor color, float x, float y) {
        try {
            PdfContentStream pdfContentStream = new PdfContentStream(pdfDocument, PdfExporter.page);
            pdfContentStream.setStrokeColor(color);
            // Writes the raw PDF operator that sets the line width to 1 point for this stream.
            pdfContentStream.writeNumber(1.0f);
            pdfContentStream.writeOperator("w");
            pdfContentStream.moveTo(x, y - 2.0f);
            pdfContentStream.lineTo(x + width, y - 2.0f);
            // The stroke operator is only written outside a text block. Otherwise an
            // IllegalStateException is thrown, and the IOException handler below does not catch
            // it.
            if (!pdfContentStream.inTextBlock) {
                pdfContentStream.writeOperator("S");
                pdfContentStream.close();
                return;
            }
            throw new IllegalStateException("Error: stroke is not allowed within a text block.");
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Encodes the text with the font, reads the codes back one at a time, and sums their widths.
     * These widths are in thousandths of the font size, so the sum is scaled to points. For
     * example, a total of 2500 units at 12 points gives 30 points, and empty text gives 0.
     */
    public static float measureText(PdfFont pdfFont, float fontSize, String text) throws IOException {
        byte[] bytes = pdfFont.encode(text);
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
        float total = 0.0f;
        while (byteArrayInputStream.available() > 0) {
            total += pdfFont.getCodeWidth(pdfFont.readCode(byteArrayInputStream));
        }
        return (total / 1000.0f) * fontSize;
    }

    /**
     * Saves the item and flag for redrawing on later pages. When enabled, it draws two centered
     * lines near the page bottom: a fixed notice, and the page count framed as "- N -".
     */
    public void drawFooter(TextItem textItem, boolean enabled) {
        if (textItem != null) {
            PdfDocument pdfDocument = textItem.document;
            PdfFontDict wrapper = textItem.font;
            PdfColor pdfColor = textItem.color;
            // Stored even when enabled is false, which turns off footer redrawing in
            // drawWrappedText.
            this.hasTintList = enabled;
            this.view = textItem;
            float fontSize = textItem.fontSize;
            if (enabled) {
                try {
                    float pageWidth = PdfExporter.page.getPageRect().getWidth();
                    StringBuilder sb = new StringBuilder("- ");
                    PdfDictionary pdfDict = (PdfDictionary) pdfDocument.getCatalog().dictionary.getItem(PdfNames.PAGES);
                    HashSet hashSet = new HashSet();
                    if (pdfDict == null) {
                        // This exception is not an IOException, so it propagates to the caller.
                        throw new IllegalArgumentException("page tree root cannot be null");
                    }
                    // a single page as root: wrap it so the page count can be read
                    if (PdfNames.PAGE.equals(pdfDict.getNameItem(PdfNames.TYPE))) {
                        PdfArray pdfArray = new PdfArray();
                        pdfArray.add(pdfDict);
                        PdfDictionary pdfDictionary2 = new PdfDictionary();
                        pdfDictionary2.setItem(PdfNames.KIDS, pdfArray);
                        pdfDictionary2.setInt(PdfNames.COUNT, 1);
                        pdfDict = pdfDictionary2;
                    }
                    // Reads the Count entry of the page-tree root, defaulting to 0. With three
                    // pages, the second line reads "- 3 -".
                    sb.append(pdfDict.getInt(PdfNames.COUNT, null, 0));
                    sb.append(" -");
                    PdfContentStream pdfContentStream = new PdfContentStream(pdfDocument, PdfExporter.page);
                    float measureText = measureText(wrapper, fontSize, "© 2024 | Sample Studio");
                    float measureText2 = measureText(wrapper, fontSize, sb.toString());
                    pdfContentStream.beginText();
                    pdfContentStream.setFont(wrapper, fontSize);
                    pdfContentStream.setFillColor(pdfColor);
                    // The first line is centered on the page width using its measured width. For
                    // example, a page width of 595 and a text width of 120 give x = 237.5, with
                    // the baseline at y 20.
                    pdfContentStream.newLineAtOffset((pageWidth / 2.0f) - (measureText / 2.0f), 20.0f);
                    pdfContentStream.showText("© 2024 | Sample Studio");
                    // Relative move from the first line's start: half the width difference
                    // recenters the shorter line, and the line height is 1.2 times the font size.
                    pdfContentStream.newLineAtOffset((float) Math.round((measureText - measureText2) / 2.0f), -1.2f * fontSize);
                    pdfContentStream.showText(sb.toString());
                    pdfContentStream.endText();
                    pdfContentStream.close();
                } catch (IOException e) {
                    e.printStackTrace(System.out);
                }
            }
        }
    }

    /**
     * Wraps the text into lines that fit between the margins and indents. It writes them one line
     * height apart starting from the cursor, adds pages with their saved decorations when text
     * reaches the bottom margin, and leaves currentY at the last baseline.
     */
    public void drawWrappedText(TextInfo textInfo, float leftIndent, float rightIndent) {
        PdfDocument pdfDocument = textInfo.document;
        String text = textInfo.text;
        float fontSize = textInfo.fontSize;
        PdfFontRef font = textInfo.font;
        PdfColor pdfColor = textInfo.color;
        boolean underline = textInfo.underline;
        PdfColor underlineColor = textInfo.underlineColor;
        float lineSpacing = textInfo.lineSpacing;
        int alignment = textInfo.alignment;
        // Newlines become the same marker that the splitter looks for, so typed line breaks and
        // literal markers are handled alike. The marker is stripped from every output line.
        String wrappedStr = text.replace("\n", "<br>");
        StringBuilder newfilteredText;
        // Skipped when PdfExporter.language equals "_ru". Otherwise every character without a key
        // in FontHolder.glyphs.glyphMap is dropped, including spaces or marker characters if the
        // map lacks them.
        if (!PdfExporter.language.equals("_ru")) {
            // keep only characters the font has glyphs for
            newfilteredText = new StringBuilder();
            for (int i = 0; i < wrappedStr.length(); i++) {
                FontGlyphs glyphs = FontHolder.glyphs;
                char charAt = wrappedStr.charAt(i);
                if (glyphs.glyphMap.containsKey((int) charAt)) {
                    newfilteredText.append(wrappedStr.charAt(i));
                }
            }
            wrappedStr = newfilteredText.toString();
        }
        String remaining = wrappedStr;
        FontWidths metrics = font.font.getMetrics();
        // NEGATIVE_INFINITY marks an uncomputed value. It is filled once from the absolute Height
        // entry of the metrics dictionary, defaulting to 0. For example, a Height of 1200 at size
        // 10 gives a fontHeight of 12, and a lineSpacing of 1.5 makes lineHeight 18.
        if (metrics.defaultWidth == Float.NEGATIVE_INFINITY) {
            PdfNames pdfNames = PdfNames.HEIGHT;
            metrics.defaultWidth = Math.abs(metrics.dict.getFloat(pdfNames, 0.0f));
        }
        float fontHeight = metrics.defaultWidth / 1000.0f * fontSize;
        float lineHeight = fontHeight * lineSpacing;
        try {
            PdfContentStream pdfContentStream = new PdfContentStream(pdfDocument, PdfExporter.page);
            PageRect pageRect = PdfExporter.page.getPageRect();
            float indents = rightIndent + leftIndent;
            // The width available to each line. For example, a page width of 595 with indents of
            // 10 and 20 leaves 595 - 80 - 30 = 485 points.
            float maxWidth = (pageRect.getWidth() - 80.0f) - indents;
            float leftX = pageRect.getLeft() + 40.0f + leftIndent;
            float topY = pageRect.getTop() - 40.0f;
            // Text starts 10 points below the cursor while the cursor is more than 40 above the
            // origin. Otherwise it starts at the top margin; for example, a currentY of 30
            // restarts at topY.
            float y = PdfExporter.currentY - 40.0f > 0.0f ? PdfExporter.currentY - 10.0f : topY;
            ArrayList strLines = new ArrayList();
            int breakEnd = -1;
            String rest;

            // split the text at <br> into paragraphs and wrap each one at spaces to maxWidth
            for (; !remaining.isEmpty(); remaining = rest) {
                // A breakEnd of -1 makes indexOf search from the start, and adding 4 puts end just
                // past the marker. When no marker is found, -1 + 4 = 3, which is below 4, so end
                // becomes the whole length. For example, "ab<br>cd" gives end 6 and the segment
                // "ab<br>".
                int end = remaining.indexOf("<br>", breakEnd) + 4;
                if (end < 4) {
                    end = remaining.length();
                }
                String segment = remaining.substring(0, end);

                System.out.println("spaceIndex :" + segment + " " + end);
                rest = "";
                // This branch wraps the paragraph up to and including the first marker, then keeps
                // the trimmed text after it for the next pass.
                if (segment.contains("<br>")) {
                    if (breakEnd < 0) {
                        breakEnd = end;
                    }
                    String paragraph = remaining.substring(0, breakEnd);
                    int lastSpace = -1;
                    while (!paragraph.isEmpty()) {
                        // The candidate grows one word at a time, up to the next space. When it
                        // gets too wide, the line breaks at the last space that still fit. A
                        // single word wider than maxWidth has lastSpace -1, so it becomes a line
                        // of its own. For example, with maxWidth 100, if "aa bb" is 90 wide and
                        // "aa bb cc" is 130 wide, "aa bb" is emitted and "cc" remains.
                        int spaceIndex = paragraph.indexOf(' ', lastSpace + 1);
                        if (spaceIndex < 0) {
                            spaceIndex = paragraph.length();
                        }
                        String currentStr = paragraph.substring(0, spaceIndex);
                        float currentW = measureText(font, fontSize, currentStr);
                        System.out.println("spaceIndex :" + currentStr + " " + spaceIndex);
                        if (currentW > maxWidth) {
                            if (lastSpace >= 0) {
                                spaceIndex = lastSpace;
                            }
                            strLines.add(paragraph.substring(0, spaceIndex).replace("<br>", ""));
                            // Trimming drops the space the line broke at. lastSpace is reset
                            // because later indexes refer to the shortened string.
                            paragraph = paragraph.substring(spaceIndex).trim();
                            lastSpace = -1;
                        } else if (spaceIndex == paragraph.length()) {
                            strLines.add(currentStr.replace("<br>", ""));
                            paragraph = "";
                        } else {
                            lastSpace = spaceIndex;
                        }
                    }
                    // Trimming also drops any leading spaces after a line break.
                    rest = remaining.substring(breakEnd).trim();
                    System.out.println("spaceIndexcontains :" + paragraph + " " + end);
                    // Resetting breakEnd makes the next pass search the new remainder from its
                    // start.
                    breakEnd = -1;
                } else if (end == remaining.length()) {
                    int lastSpace = -1;
                    while (!remaining.isEmpty()) {
                        int spaceIndex = remaining.indexOf(' ', lastSpace + 1);
                        if (spaceIndex < 0) {
                            spaceIndex = remaining.length();
                        }
                        String inStr = remaining.substring(0, spaceIndex);
                        float inWidth = measureText(font, fontSize, inStr);
                        System.out.println("spaceIndex :" + inStr + " " + spaceIndex);
                        if (inWidth > maxWidth) {
                            if (lastSpace < 0) {
                                lastSpace = spaceIndex;
                            }
                            strLines.add(remaining.substring(0, lastSpace).replace("<br>", ""));
                            remaining = remaining.substring(lastSpace).trim();
                            lastSpace = -1;
                        } else if (spaceIndex == remaining.length()) {
                            strLines.add(inStr.replace("<br>", ""));
                            remaining = "";
                        } else {
                            lastSpace = spaceIndex;
                        }
                    }
                } else {
                    rest = remaining;
                    breakEnd = end;
                }
            }
            // Text that is empty after filtering yields no lines, so get(0) throws
            // IndexOutOfBoundsException, which is not caught here. textWidth always holds the
            // previous line's width, which is used for centering offsets.
            float textWidth = measureText(font, fontSize, (String) strLines.get(0));
            pdfContentStream.beginText();
            pdfContentStream.setFont(font, fontSize);
            pdfContentStream.setFillColor(pdfColor);
            // Alignment 2 centers the first line; any other value starts at leftX. Each line moves
            // down one line height before it is shown, so the first baseline is y - lineHeight.
            if (alignment == 2) {
                pdfContentStream.newLineAtOffset((pageRect.getWidth() / 2.0f) - (textWidth / 2.0f), y);
            } else {
                pdfContentStream.newLineAtOffset(leftX, y);
            }
            for (String nextStr : (ArrayList<String>) strLines) {
                // y tracks the current baseline in page coordinates alongside the text position.
                // It drives both the underline position and the bottom-margin check.
                y -= lineHeight;
                if (y <= 40.0f) {
                    // start a new page and redraw the enabled page decorations
                    pdfContentStream.endText();
                    pdfContentStream.close();
                    PdfPage pdfPage = new PdfPage(PageRect.DEFAULT_SIZE);
                    PdfExporter.page = pdfPage;
                    pdfDocument.addPage(pdfPage);
                    pageRect = PdfExporter.page.getPageRect();
                    pageRect.getWidth();
                    leftX = pageRect.getLeft() + 40.0f + leftIndent;
                    float newTop = pageRect.getTop() - 40.0f;
                    // Each saved decoration opens and closes its own stream on the new page before
                    // the new text stream is created.
                    boolean borderEnabled = this.hasTintMode;
                    if (borderEnabled) {
                        drawBorder((StrokeData) this.tintList, borderEnabled);
                    }
                    boolean footerEnabled = this.hasTintList;
                    if (footerEnabled) {
                        drawFooter((TextItem) this.view, footerEnabled);
                    }
                    boolean backgroundEnabled = this.bitmapEnabled;
                    if (backgroundEnabled) {
                        drawBackgroundImage((ImageEntry) this.tintMode, backgroundEnabled);
                    }
                    pdfContentStream = new PdfContentStream(pdfDocument, PdfExporter.page);
                    // The text origin is set at newTop, and the offset applied below moves it down
                    // one line height, so y and the text position stay in step.
                    y = newTop - lineHeight;
                    PdfExporter.currentY = y;
                    pdfContentStream.beginText();
                    pdfContentStream.setFont(font, fontSize);
                    pdfContentStream.setFillColor(pdfColor);
                    if (alignment == 2) {
                        pdfContentStream.newLineAtOffset((pageRect.getWidth() / 2.0f) - (textWidth / 2.0f), newTop);
                    } else {
                        pdfContentStream.newLineAtOffset(leftX, newTop);
                    }
                }
                if (alignment == 2) {
                    if (underline) {
                        // The underline starts at (pageWidth - w) / 2, matching where the centered
                        // line begins.
                        drawUnderline(pdfDocument, measureText(font, fontSize, nextStr), underlineColor, (pageRect.getWidth() - measureText(font, fontSize, nextStr)) / 2.0f, y);
                    }
                    // Text offsets are relative to the previous line's start, so shifting by half
                    // the width difference recenters the line. For example, a previous width of
                    // 200 and a current width of 150 shift it right by 25.
                    pdfContentStream.newLineAtOffset((textWidth - measureText(font, fontSize, nextStr)) / 2.0f, -lineHeight);
                } else {
                    if (underline) {
                        drawUnderline(pdfDocument, measureText(font, fontSize, nextStr), underlineColor, leftX, y);
                    }
                    pdfContentStream.newLineAtOffset(0.0f, -lineHeight);
                }
                // Saves this line's width for the next line's centering offset.
                textWidth = measureText(font, fontSize, nextStr);
                pdfContentStream.showText(nextStr);
            }
            // The cursor ends at the last baseline, so later content continues below the text.
            PdfExporter.currentY = y;
            pdfContentStream.endText();
            pdfContentStream.close();
        } catch (IOException e) {
            e.printStackTrace(System.out);
        }
    }

    /**
     * Saves the entry and flag for redrawing on later pages. When enabled and the bitmap exists,
     * it draws the image centered on the page at one point per pixel.
     */
    public void drawBackgroundImage(ImageEntry imageEntry, boolean enabled) {
        if (imageEntry != null) {
            PdfDocument pdfDocument = (PdfDocument) imageEntry.document;
            Bitmap bitmap = (Bitmap) imageEntry.bitmap;
            this.tintMode = imageEntry;
            this.bitmapEnabled = enabled;
            if (enabled && bitmap != null) {
                try {
                    PdfContentStream pdfContentStream = new PdfContentStream(pdfDocument, PdfExporter.page);
                    PageRect pageRect = PdfExporter.page.getPageRect();
                    float pageWidth = pageRect.getWidth();
                    float pageHeight = pageRect.getTop() - pageRect.getBottom();
                    pageRect.getLeft();
                    pageRect.getTop();
                    // pad to a square so the image is centered without distortion
                    if (bitmap.getHeight() != bitmap.getWidth()) {
                        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
                        Bitmap createBitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(createBitmap);
                        // Color 0 fills the square canvas with transparent pixels before the
                        // original bitmap is drawn.
                        canvas.drawColor(0);
                        // The offsets center the original bitmap in the square. For example,
                        // 300x200 becomes 300x300 with the image at (0, 50). On a 595x842 page, it
                        // is then drawn at x 147.5, y 271.
                        canvas.drawBitmap(bitmap, ((float) (max - bitmap.getWidth())) / 2.0f, ((float) (max - bitmap.getHeight())) / 2.0f, null);
                        bitmap = createBitmap;
                    }
                    float height = ((float) bitmap.getHeight()) * 1.0f;
                    float width = ((float) bitmap.getWidth()) * 1.0f;
                    pdfContentStream.drawImage(ImageUtils.createImage(pdfDocument, bitmap), (pageWidth / 2.0f) - (width / 2.0f), (pageHeight / 2.0f) - (height / 2.0f), width, height);
                    pdfContentStream.close();
                } catch (IOException e) {
                    e.printStackTrace(System.out);
                }
            }
        }
    }

    /**
     * Saves the stroke data and flag for redrawing, then, when enabled, strokes a rectangle inset
     * 40 points from each page edge in the given color.
     */
    public void drawBorder(StrokeData strokeData, boolean enabled) {
        if (strokeData != null) {
            PdfDocument pdfDocument = (PdfDocument) strokeData.document;
            PdfColor pdfColor = (PdfColor) strokeData.color;
            this.tintList = strokeData;
            this.hasTintMode = enabled;
            if (enabled) {
                try {
                    PdfContentStream pdfContentStream = new PdfContentStream(pdfDocument, PdfExporter.page);
                    PageRect pageRect = PdfExporter.page.getPageRect();
                    pdfContentStream.setStrokeColor(pdfColor);
                    pdfContentStream.moveTo(pageRect.getLeft() + 40.0f, pageRect.getBottom() + 40.0f);
                    pdfContentStream.lineTo(pageRect.getLeft() + 40.0f, pageRect.getTop() - 40.0f);
                    // The horizontal edges extend half a point past the vertical edges at each end
                    // so the corners close.
                    pdfContentStream.moveTo((pageRect.getLeft() + 40.0f) - 0.5f, pageRect.getTop() - 40.0f);
                    pdfContentStream.lineTo((pageRect.getRight() - 40.0f) + 0.5f, pageRect.getTop() - 40.0f);
                    pdfContentStream.moveTo(pageRect.getRight() - 40.0f, pageRect.getBottom() + 40.0f);
                    pdfContentStream.lineTo(pageRect.getRight() - 40.0f, pageRect.getTop() - 40.0f);
                    pdfContentStream.moveTo((pageRect.getLeft() + 40.0f) - 0.5f, pageRect.getBottom() + 40.0f);
                    pdfContentStream.lineTo((pageRect.getRight() - 40.0f) + 0.5f, pageRect.getBottom() + 40.0f);
                    // As in drawUnderline, the stroke is written only outside a text block.
                    if (!pdfContentStream.inTextBlock) {
                        pdfContentStream.writeOperator("S");
                        pdfContentStream.close();
                        return;
                    }
                    throw new IllegalStateException("Error: stroke is not allowed within a text block.");
                } catch (IOException e) {
                    e.printStackTrace(System.out);
                }
            }
        }
    }


    /**
     * Does nothing unless there is a button drawable and at least one tint flag is set. mutate()
     * gives the drawable its own state, so the tint does not spread to other drawables sharing
     * that state.
     */
    public void applyButtonTint() {
        CompoundButton compoundButton = (CompoundButton) this.view;
        Drawable buttonDrawable = compoundButton.getButtonDrawable();
        if (buttonDrawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                Drawable mutate = buttonDrawable.mutate();
                if (this.hasTintList) {
                    mutate.setTintList((ColorStateList) this.tintList);
                }
                if (this.hasTintMode) {
                    mutate.setTintMode((PorterDuff.Mode) this.tintMode);
                }
                // The view's current drawable state is reapplied so that a stateful tint list
                // picks the color matching, for example, the checked state.
                if (mutate.isStateful()) {
                    mutate.setState(compoundButton.getDrawableState());
                }
                // Setting the mutated drawable back makes the view use and redraw the tinted
                // instance.
                compoundButton.setButtonDrawable(mutate);
            }
        }
    }


    /**
     * Does the same for the check-mark drawable of a CheckedTextView, under the same null and flag
     * conditions.
     */
    public void applyCheckMarkTint() {
        CheckedTextView checkMarkView = (CheckedTextView) this.view;
        Drawable checkMarkDrawable = checkMarkView.getCheckMarkDrawable();
        if (checkMarkDrawable != null) {
            if (this.hasTintList || this.hasTintMode) {
                Drawable mutate = checkMarkDrawable.mutate();
                if (this.hasTintList) {
                    mutate.setTintList((ColorStateList) this.tintList);
                }
                if (this.hasTintMode) {
                    mutate.setTintMode((PorterDuff.Mode) this.tintMode);
                }
                if (mutate.isStateful()) {
                    mutate.setState(checkMarkView.getDrawableState());
                }
                checkMarkView.setCheckMarkDrawable(mutate);
            }
        }
    }

    /**
     * Throws unless hasTintMode is true. It returns the nested Bundle stored under the key in
     * tintList and removes that entry, so a second call with the same key returns null. Once the
     * outer Bundle is empty, tintList is cleared and every later call returns null.
     */
    public Bundle consumeRestoredStateForKey(String key) {
        if (this.hasTintMode) {
            Bundle bundle = (Bundle) this.tintList;
            if (bundle == null) {
                return null;
            }
            Bundle bundle2 = bundle.getBundle(key);
            Bundle bundle3 = (Bundle) this.tintList;
            if (bundle3 != null) {
                bundle3.remove(key);
            }
            Bundle bundle4 = (Bundle) this.tintList;
            if (bundle4 == null || bundle4.isEmpty()) {
                this.tintList = null;
            }
            return bundle2;
        }
        throw new IllegalStateException("You can consumeRestoredStateForKey only after super.onCreate of corresponding component");
    }

    /**
     * Reads the styled attributes for the compound button and applies the shared appearance
     * attributes. The button drawable comes from index 1, or from index 0 when index 1 is absent,
     * is zero, or names a missing resource. The tint list comes from index 2 and the tint mode
     * from index 3.
     */
    public void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        CompoundButton compoundButton = (CompoundButton) this.view;
        int[] attrs = StyleAttrs.styleableAttrs;
        AttributeReader reader = AttributeReader.obtain(compoundButton.getContext(), attributeSet, attrs, defStyleAttr);
        TypedArray typedArray = reader.typedArray;
        AppearanceHelper.apply(compoundButton, compoundButton.getContext(), attrs, attributeSet, typedArray, defStyleAttr);
        try {
            boolean buttonLoaded = false;
            if (typedArray.hasValue(1)) {
                int resourceId = typedArray.getResourceId(1, 0);
                if (resourceId != 0) {
                    try {
                        compoundButton.setButtonDrawable(compoundButton.getContext().getDrawable(resourceId));
                        buttonLoaded = true;
                    } catch (Resources.NotFoundException ignored) {
                        // falls back to attribute 0 below
                    }
                }
            }
            if (!buttonLoaded && typedArray.hasValue(0)) {
                int resourceId2 = typedArray.getResourceId(0, 0);
                if (resourceId2 != 0) {
                    compoundButton.setButtonDrawable(compoundButton.getContext().getDrawable(resourceId2));
                }
            }
            if (typedArray.hasValue(2)) {
                ButtonTint.setTintList(compoundButton, reader.getColorStateList(2));
            }
            if (typedArray.hasValue(3)) {
                // A value of -1 is read when the attribute cannot be parsed as an int.
                // parseTintMode receives null as its fallback mode.
                ButtonTint.setTintMode(compoundButton, TintModes.parseTintMode(typedArray.getInt(3, -1), (PorterDuff.Mode) null));
            }
        } finally {
            // Recycling in finally returns the typed array even when a drawable or color lookup
            // throws.
            reader.recycle();
        }
    }



    /**
     * Requires view to be a SavedStateRegistry. An unknown key is appended as a new node at the
     * tail of the registry's doubly linked list. A key whose node already holds a non-null value
     * throws IllegalArgumentException, and one whose node holds null is left unchanged.
     */
    public void registerSavedStateProvider(String key, SavedStateProvider savedStateProvider) {
        SavedStateRegistry savedStateRegistry = (SavedStateRegistry) this.view;
        SavedStateNode node = savedStateRegistry.findNode(key);
        Object existing;
        if (node != null) {
            existing = node.value;
        } else {
            SavedStateNode node2 = new SavedStateNode(key, savedStateProvider);
            savedStateRegistry.size++;
            SavedStateNode node3 = savedStateRegistry.tail;
            // An empty registry has no tail, so the new node becomes both head and tail.
            if (node3 == null) {
                savedStateRegistry.head = node2;
                savedStateRegistry.tail = node2;
            } else {
                node3.next = node2;
                node2.prev = node3;
                savedStateRegistry.tail = node2;
            }
            existing = null;
        }

        if ((SavedStateProvider) existing != null) {
            throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
        }
    }

    /**
     * Leaves view null, so methods that dereference view fail until it is set, for example by
     * drawFooter.
     */
    public CompoundButtonHelper() {}
}
