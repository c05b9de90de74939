/*
 * Stand-in for the IDE platform's icon service (a host that these machines lack). It has only the
 * members MicroservicesIcons calls: it reads the SVG resource from the class loader it is given and
 * hands it to jsvg, which loads and paints it at the SVG's own size. A resource that isn't there
 * gives null. The cache key and flags (caching and variant hints in the host) are not used.
 */
package com.intellij.ui;

import com.github.weisj.jsvg.SVGDocument;
import com.github.weisj.jsvg.parser.SVGLoader;
import com.github.weisj.jsvg.view.FloatSize;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.net.URL;

import javax.swing.Icon;

public final class IconManager {
  private static final IconManager INSTANCE = new IconManager();

  private final SVGLoader loader = new SVGLoader();

  private IconManager() {
  }

  public static IconManager getInstance() {
    return INSTANCE;
  }

  public Icon loadRasterizedIcon(String path, ClassLoader classLoader, int cacheKey, int flags) {
    URL url = classLoader.getResource(path);
    if (url == null) {
      return null;
    }
    SVGDocument document = loader.load(url);
    if (document == null) {
      throw new IllegalArgumentException("Not an SVG image: " + path);
    }
    return new SvgIcon(document);
  }

  // An icon that paints its SVG document at the document's own size.
  private static final class SvgIcon implements Icon {
    private final SVGDocument document;
    private final FloatSize size;

    SvgIcon(SVGDocument document) {
      this.document = document;
      this.size = document.size();
    }

    @Override
    public void paintIcon(Component c, Graphics g, int x, int y) {
      Graphics2D g2 = (Graphics2D) g.create();
      try {
        g2.translate(x, y);
        document.render(c, g2, null);
      } finally {
        g2.dispose();
      }
    }

    @Override
    public int getIconWidth() {
      return (int) Math.ceil(size.width);
    }

    @Override
    public int getIconHeight() {
      return (int) Math.ceil(size.height);
    }
  }
}
