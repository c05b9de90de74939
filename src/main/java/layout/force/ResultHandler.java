/*
 * Callback interface for the step states, force model, list and final result of a layout run, plus
 * a finish call.
 */
package layout.force;

import java.util.List;

interface ResultHandler {
  void onStep(ForceContext state);

  void onModel(ForceModel forceModel);

  void onList(List lst);

  void onResult(LayoutResult result);

  void finish();
}
