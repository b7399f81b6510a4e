/*
 * Prints three BILLION-unit values from CustomizationReport.customization, on and below the 0.01
 * bound under which four decimals are used.
 */
package com.valnelia.controller;

import java.math.BigDecimal;
import java.util.logging.Logger;

import test.CustomizationReport;

import com.valnelia.util.StaticParams;

public class Main {
	public static Logger _log = Logger.getLogger(Main.class.getName());

	public static void main(String args[]) throws Exception {
		_log.info("In the main ");
		CustomizationReport report = new CustomizationReport(); 
		System.out.println(report.customization(BigDecimal.valueOf(0.01), StaticParams.UNIT_BILLION));
		// In a dot-decimal locale 0.001 is below 0.01 and prints 0.0010, while 0.01 itself prints
		// 0.01.
		System.out.println(report.customization(BigDecimal.valueOf(0.001), StaticParams.UNIT_BILLION));
		System.out.println(report.customization(BigDecimal.valueOf(0.002), StaticParams.UNIT_BILLION));
	}
}
