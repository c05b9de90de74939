/*
 * Base of a force step: the forces applied to every node, the position model that adds a force of
 * its own to each node, and the integrator that moves a node by its accumulated force. The default
 * position model is a drag against the node's last move (a DampedForce with negative damping); the
 * default integrator moves the node by its force times the run's temperature, damped by its inertia
 * and by the OscillationDamper (which cuts the move of a node that swings back) and never farther
 * than the temperature.
 */
package layout.force;

import java.util.ArrayList;
import java.util.List;

abstract class AbstractForceLayout {
  /**
   * Share of its last move that the drag takes back.
   */
  static final double DRAG = 0.1;

  protected List forces = new ArrayList();

  private final DampedForce drag = new DampedForce(-DRAG);

  private final DampingFunction damper = new OscillationDamper();

  protected PositionModel positionModel = new Drag();

  protected Integrator integrator = new Move();

  /**
   * The DampedForce adds the drag to the node itself, so the model's own result is zero. The
   * integrator multiplies forces by the temperature, so the drag is divided by it.
   */
  private class Drag implements PositionModel {
    public Point3d compute(MutableNode node, ForceContext state) {
      drag.setDamping(-DRAG / state.getTemperature());
      drag.applyForce(node, state, new Point3d());
      return new Point3d();
    }
  }

  private class Move implements Integrator {
    public void apply(MutableNode node, ForceContext state, Point3d scratch) {
      Point3d force = node.getForce();
      double step = state.getTemperature();
      scratch.set(force.getX(), force.getY(), force.getZ());
      scratch.scale((1 - node.getInertia()) * damper.computeDamping(node, state) * step);
      double length = Math.sqrt(scratch.getX() * scratch.getX() + scratch.getY() * scratch.getY()
          + scratch.getZ() * scratch.getZ());
      if (length > step) scratch.scale(step / length);
      node.move(scratch.getX(), scratch.getY(), scratch.getZ());
    }
  }

  interface PositionModel {
    Point3d compute(MutableNode node, ForceContext state);
  }

  interface Integrator {
    void apply(MutableNode node, ForceContext state, Point3d scratch);
  }
}
