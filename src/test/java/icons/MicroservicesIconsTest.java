/*
 * Checks the icon holders nested in MicroservicesIcons: every listed icon reports a size of 16×16.
 * Loaded through a class loader that hides every SVG resource, the MQ holder's static initializer
 * fails with an IllegalStateException that carries the not-null message for load.
 */
package icons;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;

import org.junit.jupiter.api.Test;

class MicroservicesIconsTest {
  @Test
  void everyHolderLoadsItsIconsAtThePlaceholderSize() {
    Icon[] icons = {
      MicroservicesIcons.Gutter.MessageQueueReceiver,
      MicroservicesIcons.MQ.ActiveMQ, MicroservicesIcons.MQ.AmazonSQS,
      MicroservicesIcons.MQ.Kafka, MicroservicesIcons.MQ.RabbitMQ,
      MicroservicesIcons.Oas.Openapi
    };
    for (Icon icon : icons) {
      // Width and height are both checked against 16 for each holder's icon.
      assertEquals(16, icon.getIconWidth());
      assertEquals(16, icon.getIconHeight());
    }
  }

  @Test
  void aHolderWhoseSvgCannotBeHadFailsWithTheNotNullMessage() throws Exception {
    // Turns each class path entry into a URL, so that a fresh loader whose parent is the platform
    // loader defines the project's classes itself rather than reusing ones already loaded.
    List<URL> urls = new ArrayList<>();
    for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
      urls.add(new File(entry).toURI().toURL());
    }
    // Loads this project's classes afresh, but finds none of the SVG resources.
    try (URLClassLoader noSvgs = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()) {
      @Override
      public URL findResource(String name) {
        return name.endsWith(".svg") ? null : super.findResource(name);
      }
    }) {
      // With initialize set to true, forName runs the MQ holder's static initializer. Its null
      // result from load surfaces wrapped in ExceptionInInitializerError.
      ExceptionInInitializerError error = assertThrows(ExceptionInInitializerError.class,
          () -> Class.forName("icons.MicroservicesIcons$MQ", true, noSvgs));
      IllegalStateException cause = assertInstanceOf(IllegalStateException.class, error.getCause());
      assertEquals("@NotNull method icons/MicroservicesIcons.load must not return null", cause.getMessage());
    }
  }
}
