/*
 * What edge features are laid out onto: it lists the features in the order they were applied.
 */
package lib.layout.router.orthogonal;

import java.util.ArrayList;
import java.util.List;

public class Owner {
	private final List features = new ArrayList();

	void add(BaseFeature feature) {
		features.add(feature);
	}

	List getFeatures() {
		return features;
	}
}
