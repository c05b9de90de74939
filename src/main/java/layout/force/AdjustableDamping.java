/*
 * Damping preset whose alpha and beta thresholds fall linearly as the damping factor grows. The
 * constructor sets the time limit to Long.MAX_VALUE and the damping to 1.0, which gives alpha and
 * beta of 0.02.
 */
package layout.force;

public class AdjustableDamping extends ConvergenceCriteria {
	private double damping;
	
	public AdjustableDamping() {
		setTimeLimit(Long.MAX_VALUE);
		setDamping(1.0);
	}

	/**
	 * @return The damping factor.
	 */
	public double getDamping() {
		return damping;
	}
	
	/** 
	 * Set the damping factor and derive the alpha and beta thresholds from it.
	 * @param damping Damping factor
	 */
	public void setDamping(double damping) {
		this.damping = damping;
		updateSchedule(damping);
	}
	
	private void updateSchedule (double damping) {
		double upperAlpha = 0.5;
		double upperBeta = 0.2;
		
		double lowerAlpha = 0.02;
		// Alpha goes from 0.5 at damping 0 to 0.02 at damping 1; damping 0.5 gives 0.26.
		setAlpha(upperAlpha - ((upperAlpha - lowerAlpha) * damping));
		
		double lowerBeta = 0.02;
		// Beta goes from 0.2 down to 0.02; damping 0.5 gives 0.11.
		setBeta(upperBeta - ((upperBeta - lowerBeta) * damping));
	}




}
