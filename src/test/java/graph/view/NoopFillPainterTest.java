/*
 * Checks that NoopFillPainter.createCopy returns a distinct NoopFillPainter, and that painting
 * with that copy leaves a new ARGB image with every pixel still 0.
 */
package graph.view;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.jupiter.api.Test;

class NoopFillPainterTest {
    @Test
    void aCopyIsANewNoopPainterThatPaintsNothing() {
        FillPainter painter = new NoopFillPainter();
        FillPainter copy = painter.createCopy(painter);
        assertInstanceOf(NoopFillPainter.class, copy);
        assertNotSame(painter, copy);

        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        // Red is set so that any drawing by the copy would leave non-zero pixels.
        g.setColor(Color.RED);
        copy.paint(g);
        assertTrue(Arrays.stream(image.getRGB(0, 0, 8, 8, null, 0, 8)).allMatch(p -> p == 0));
    }
}
