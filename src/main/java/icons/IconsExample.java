/*
 * Example: touches each icon holder of MicroservicesIcons, which loads its icons on first use, and
 * prints each icon's holder, name and size, one line each.
 */
package icons;

import javax.swing.Icon;

public final class IconsExample {
  private IconsExample() {
  }

  public static void main(String[] args) {
    print("Gutter", "MessageQueueReceiver", MicroservicesIcons.Gutter.MessageQueueReceiver);
    print("MQ", "ActiveMQ", MicroservicesIcons.MQ.ActiveMQ);
    print("MQ", "AmazonSQS", MicroservicesIcons.MQ.AmazonSQS);
    print("MQ", "Kafka", MicroservicesIcons.MQ.Kafka);
    print("MQ", "RabbitMQ", MicroservicesIcons.MQ.RabbitMQ);
    print("Oas", "Openapi", MicroservicesIcons.Oas.Openapi);
  }

  private static void print(String holder, String name, Icon icon) {
    System.out.println(holder + "." + name + " " + icon.getIconWidth() + "x" + icon.getIconHeight());
  }
}
