/*
 * getValue keeps a smoothed value between calls and resets it when the iteration count drops below
 * 1. One instance therefore tracks one run at a time. The value blends the normalised alpha and
 * beta correlations with the fraction of the iteration and time limits used.
 */
package layout.force;

/**
 * Stop criterion for the force layout. The layout is done when the alpha and beta
 * correlations of the node context fall below their thresholds, or when the iteration
 * or time limit is reached. {@link #getValue(ForceContext)} reports the smoothed progress
 * towards that point.
 */
public class ConvergenceCriteria implements NodePredicate {
	protected double alpha;
	protected double beta;
	
	/**
	 * Iteration limit.
	 */
	protected int maxIterations = Integer.MAX_VALUE;
	/**
	 * Time limit.
	 */
	protected long timeLimit = 30000L;
	private double smoothed;
	
	public ConvergenceCriteria() {
		// Defaults: alpha 0.03 and beta 0.02.
		this(0.03, 0.02);
		// Default limit: 30s
		timeLimit = 30000L;
	}
	
	public ConvergenceCriteria(double alpha, double beta) {
		this.alpha = alpha;
		this.beta = beta;
	}
	
	/**
	 * @return Threshold for the alpha correlation below which the layout may stop.
	 */
	public double getAlpha() {
		return alpha;
	}
	
	/**
	 * Set the threshold for the alpha correlation.
	 * @param alpha Alpha value.
	 */
	public void setAlpha(double alpha) {
		this.alpha = alpha;
	}
	
	/**
	 * @return Threshold for the beta correlation below which the layout may stop.
	 */
	public double getBeta() {
		return beta;
	}
	
	/**
	 * Set the threshold for the beta correlation.
	 * @param beta Beta value.
	 */
	public void setBeta(double beta) {
		this.beta = beta;
	}
	
	/**
	 * @return The maximum number of iterations allowed to complete a layout.
	 */
	public int getMaxIterations() {
		return maxIterations;
	}
	
	/**
	 * Set the maximum number of iterations allowed when the layout is running. Set to zero to
	 * remove the limit.
 	 * @param maxIter Maximum allowable iteration before layout stops.
	 */
	public void setMaxIterations(int maxIter) {
		// Zero means no limit and is stored as Integer.MAX_VALUE.
		this.maxIterations = maxIter == 0 ? Integer.MAX_VALUE : maxIter;
	}
	
	/**
	 * @return time limit after which the layout stops running.
	 */
	public long getTimeLimit() {
		return timeLimit;
	}
	
	/**
	 * Set the time limit after which the layout stops running. Set to zero to remove
	 * the limit.
	 */
	public void setTimeLimit(long timeLimit) {
		// Zero becomes Long.MAX_VALUE, which getValue then leaves out of the time fraction.
		this.timeLimit = timeLimit == 0 ? Long.MAX_VALUE : timeLimit;
	}

	public double getValue(ForceContext context) {
		// A finished layout reports exactly 1.0 without updating the smoothed value.
		if (accepts(context)) return 1.0;

		if (context.getIteration() < 1) {
			smoothed = 0.0;
		}
		
		// Each correlation is scaled by one minus its threshold. For example, alpha 0.03 with
		// correlation 0.5 gives 0.5 / 0.97 ≈ 0.515.
		double division = 1.0 - alpha;
		
		NodeContext state = context.getNodeContext();
		
		double alphaCorrelation = (1.0 - state.getAlphaCorrelation()) / division;
		
		division = 1.0 - (alpha + beta);
		double populationCorrelation = (1.0 - (state.getAlphaCorrelation() + state.getBetaCorrelation())) / division;
		division = 1.0 - beta;
		
		// Weighted 0.4, 0.5 and 0.1, then squared.
		double correlation = (alphaCorrelation * 0.4) + (populationCorrelation * 0.5) + 
			((1.0 - state.getBetaCorrelation()) / division) * 0.1;

		correlation *= correlation;   

		double iterValue = 0.0;
		// Only a finite iteration limit contributes its used fraction.
		if (maxIterations > 0 && maxIterations < Integer.MAX_VALUE) {
			iterValue = context.getIteration() / (double) maxIterations;
		}

		double max = Math.max(correlation, iterValue);

		double timeValue = 0.0;
		if (timeLimit > 0 && timeLimit < Long.MAX_VALUE) {
			timeValue = context.getStepTime() / (double) timeLimit;
		}
		max = Math.max(max, timeValue);
		
		// Blends 60% of the old value with 40% of the new. For example, 0.5 and 0.9 give 0.66.
		smoothed = smoothed * 0.6 + max * 0.4;
		double factor = smoothed;
		
		if (factor < 0.0) factor = 0f;

		// must terminate
		if (factor > 1.0) factor = 0.9999999;

		// Values are kept below 1.0 here, so 1.0 comes only from accepts.
		return factor;
	}

	/**
	 * Time stops on a strictly greater step time, iterations on reaching the limit, and
	 * convergence only when both correlations are under their thresholds.
	 */
	public boolean accepts(ForceContext context) {
		// Layout completes if there is fewer than 2 nodes or time or iteration limits are 
		// reached or if both alpha and beta values fall under the threshold. 
		return context.getNodeContext().getGraph().nodeCount() < 2 ||
			context.getStepTime() > timeLimit ||
			context.getIteration() >= maxIterations 
				|| (context.getNodeContext().getAlphaCorrelation() < alpha &&
					   context.getNodeContext().getBetaCorrelation() < beta);
	}



}
