package com.drarivia.watch.view;

/**
 * 曲线点记录
 */
public final class CurvePoint {
	/** 数值 */
	private double value = 0;
	/** 总值 */
	private double total = 0;
	/**
	 * The point keeps a reference to the StepCurveDraw it was created for.
	 */
	final StepCurveDraw draw;
	
	public CurvePoint(StepCurveDraw draw) {
		
		this.draw = draw;
	}
	
	/**
	 * 获取数值
	 * 
	 * @return 数值
	 */
	public final double getValue() {
		
		return this.value;
	}
	
	/**
	 * 设置数值
	 * 
	 * @param paramDouble 数值
	 */
	public final void setValue(double paramDouble) {
		
		this.value = paramDouble;
	}
	
	/**
	 * 获取总值
	 * 
	 * @return 总值
	 */
	public final double getTotal() {
		
		return this.total;
	}
	
	/**
	 * 设置总值
	 * 
	 * @param paramDouble 总值
	 */
	public final void setTotal(double paramDouble) {
		
		this.total = paramDouble;
	}
}
