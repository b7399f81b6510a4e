/*
 * Formats BigDecimal amounts as JasperReports scriptlet text with the same unit rules, negative
 * parentheses and M to E scaling as CustomizationReport. The three-argument customization can
 * append the unit after the formatted text; the two-argument one stops once the parentheses are
 * added. Neither replaces a null unit with an empty one, so callers must pass a non-null unit, and
 * neither applies a company-profile limit.
 */
package valnelia;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDefaultScriptlet;

import com.valnelia.util.StaticParams;

public class CustomizationReportIndustryMonitor extends JRDefaultScriptlet {
	Logger _log = Logger.getLogger(CustomizationReportIndustryMonitor.class.getName());
	
	/**
	 * A null value returns "-" before unit is read; otherwise unit.contains throws
	 * NullPointerException on a null unit. Example: -0.004 with unit Billion and append Y formats
	 * as 0.0040 and returns (0.0040) Billion.
	 */
	public String customization(BigDecimal v , String unit , String append) throws Exception{
		
		
		/**
		 * This is to format the value coming in input.
		 * 
		 * V - Numeric Value
		 * unit - Ex (#,&,x ....)	
		 */
		
		if(v != null){
			/**
			 *1. If value is less than zero we will write the same in braces by replacing negative symbol.
			 * */
			boolean checkNeg = false;
			// The sign is kept apart and the absolute value formatted, so no minus sign reaches
			// the text; parentheses stand in for it.
			if(v.doubleValue() < 0){
				checkNeg = true;
			}
			NumberFormat formatter;
			Double value = Math.abs(v.doubleValue());
			
			String updateValue ="";
			
			
			// Dividers 10^18 down to 10^6 with suffixes E, P, T, B and M; they are consulted only
			// for values above 1,000,000.
			ArrayList<Map> ranges = new ArrayList<Map>();
			Map rangeMap = new HashMap();
			
			rangeMap.put("divider",1000.0*1000.0*1000.0*1000.0*1000.0*1000.0);
			rangeMap.put("suffix", "E");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000.0*1000.0*1000.0*1000.0);
			rangeMap.put("suffix", "P");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000.0*1000.0*1000.0);
			rangeMap.put("suffix", "T");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000.0*1000);
			rangeMap.put("suffix", "B");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000);
			rangeMap.put("suffix", "M");
			ranges.add(rangeMap);
			
			// Percent-like units: 45.678 gives 45.7 and 0.456 gives 0.46; the unit itself is added
			// only by the append step.
			if(unit.contains("%")){
				if(value.compareTo(10.0) >= 0){
					formatter = new DecimalFormat("#,##0.0");
					updateValue = formatter.format(value);
					
				}else{
					formatter = new DecimalFormat("#,##0.00");
					updateValue = formatter.format(value);
					
				}
			}else if(unit.equals("x")){
				// Multiples keep two decimals, so 3 gives 3.00.
				formatter = new DecimalFormat("#,##0.00");
				if(value.compareTo(0.0) < 0){
					updateValue = new StringBuilder("(").append(formatter.format(value).replace("-", "")).append(")").toString();
				}else{
					updateValue = formatter.format(value);
				}
				
			}else if(unit.equals("bps") || unit.equalsIgnoreCase("day") || unit.equalsIgnoreCase("days")){
				// DecimalFormat rounds half-even by default, so with no decimals 12.5 gives 12 and
				// 13.5 gives 14.
				formatter = new DecimalFormat("#,##0");
				if(value.compareTo(0.0) < 0){
					updateValue = new StringBuilder("(").append(formatter.format(value).replace("-", "")).append(")").toString();
				}else{
					updateValue = formatter.format(value);
				}
				
			}else{
				
				// The BILLION test comes first, so zero prints as 0.0000 for that unit but as 0.00
				// for any other unit reaching these rules.
				if(value.compareTo(0.01) < 0 && StaticParams.UNIT_BILLION.equalsIgnoreCase(unit)){
					 formatter = new DecimalFormat("#,##0.0000");
					 updateValue = formatter.format(value);
				}else if(value.compareTo(10.0) < 0 && value.compareTo(0.0) >= 0 ){
					 formatter = new DecimalFormat("#,##0.00");
					 updateValue = formatter.format(value);
				
				}else if(value.compareTo(10.0) >= 0 && value.compareTo(1000.0) < 0 ){
					 // The pattern has no required integer digit, but values here are at least 10,
					 // so 250.04 gives 250.0.
					 formatter = new DecimalFormat("#,###.0");
					 updateValue = formatter.format(value);
				}else if(value.compareTo(1000.0) >= 0 && value.compareTo(1000000.0) <= 0 ){
					 formatter = new DecimalFormat("#,###");
					 updateValue = formatter.format(value);
				}else{
					
					// Example: 3,400,000,000,000,000 exceeds the P divider of 10^15 and becomes
					// 3.40 P; the remaining 3.4 exceeds no smaller divider.
					for(int i=0;i< ranges.size();i++){
						Map range = ranges.get(i);
						
						BigDecimal divider = BigDecimal.valueOf((Double)range.get("divider"));
						
						if(value.compareTo(divider.doubleValue()) > 0){
							value = value/divider.doubleValue();
							formatter = new DecimalFormat("#,##0.00");
							updateValue = new StringBuilder(formatter.format(value)).append(" ").append(range.get("suffix")).toString();
						}
					}
					
				}
				
				
			}
			
			if(updateValue == null ){
				return "-";
			}
			
			//Adding section to put braces incase number is negative
			if(checkNeg){
				updateValue = new StringBuilder("(").append(updateValue).append(")").toString();
			}
			
			//Adding currency option to the value
			if((append != null) && !append.equals("")){
				// The unit follows any parentheses, so -1250 in days with a non-empty append gives
				// (1,250) days; an empty unit appends nothing.
				if(unit == null || unit.equals("")){
					
				}else{
					updateValue = new StringBuilder(updateValue).append(" ").append(unit).toString();
				}
				
			}
			return updateValue;
		}else{
			
			return "-";
		}
	}
	
	/**
	 * Same steps as the three-argument overload without the unit append, so the result is only the
	 * formatted number, parenthesised when negative; unit must still be non-null.
	 */
	public String customization(BigDecimal v , String unit) throws Exception{
		
		
		/**
		 * This is to format the value coming in input.
		 * 
		 * V - Numeric Value
		 * unit - Ex (#,&,x ....)	
		 */
		
		if(v != null){
			/**
			 *1. If value is less than zero we will write the same in braces by replacing negative symbol.
			 * */
			boolean checkNeg = false;
			if(v.doubleValue() < 0){
				checkNeg = true;
			}
			NumberFormat formatter;
			Double value = Math.abs(v.doubleValue());
			
			String updateValue ="";
			
			
			ArrayList<Map> ranges = new ArrayList<Map>();
			Map rangeMap = new HashMap();
			
			rangeMap.put("divider",1000.0*1000.0*1000.0*1000.0*1000.0*1000.0);
			rangeMap.put("suffix", "E");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000.0*1000.0*1000.0*1000.0);
			rangeMap.put("suffix", "P");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000.0*1000.0*1000.0);
			rangeMap.put("suffix", "T");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000.0*1000);
			rangeMap.put("suffix", "B");
			ranges.add(rangeMap);
			
			rangeMap = new HashMap();
			rangeMap.put("divider",1000.0*1000);
			rangeMap.put("suffix", "M");
			ranges.add(rangeMap);
			
			if(unit.contains("%")){
				if(value.compareTo(10.0) >= 0){
					formatter = new DecimalFormat("#,##0.0");
					updateValue = formatter.format(value);
					
				}else{
					formatter = new DecimalFormat("#,##0.00");
					updateValue = formatter.format(value);
					
				}
			}else if(unit.equals("x")){
				formatter = new DecimalFormat("#,##0.00");
				if(value.compareTo(0.0) < 0){
					updateValue = new StringBuilder("(").append(formatter.format(value).replace("-", "")).append(")").toString();
				}else{
					updateValue = formatter.format(value);
				}
				
			}else if(unit.equals("bps") || unit.equalsIgnoreCase("day") || unit.equalsIgnoreCase("days")){
				formatter = new DecimalFormat("#,##0");
				if(value.compareTo(0.0) < 0){
					updateValue = new StringBuilder("(").append(formatter.format(value).replace("-", "")).append(")").toString();
				}else{
					updateValue = formatter.format(value);
				}
				
			}else{
				
				// 0.01 with BILLION is not below 0.01 and takes the two-decimal rule, giving 0.01,
				// while 0.0099 gives 0.0099.
				if(value.compareTo(0.01) < 0 && StaticParams.UNIT_BILLION.equalsIgnoreCase(unit)){
					 formatter = new DecimalFormat("#,##0.0000");
					 updateValue = formatter.format(value);
				}else if(value.compareTo(10.0) < 0 && value.compareTo(0.0) >= 0 ){
					 formatter = new DecimalFormat("#,##0.00");
					 updateValue = formatter.format(value);
				
				}else if(value.compareTo(10.0) >= 0 && value.compareTo(1000.0) < 0 ){
					 formatter = new DecimalFormat("#,###.0");
					 updateValue = formatter.format(value);
				}else if(value.compareTo(1000.0) >= 0 && value.compareTo(1000000.0) <= 0 ){
					 formatter = new DecimalFormat("#,###");
					 updateValue = formatter.format(value);
				}else{
					
					// Exactly 1,000,000 never reaches here; 1,000,001 exceeds only the M divider
					// and shows as 1.00 M.
					for(int i=0;i< ranges.size();i++){
						Map range = ranges.get(i);
						
						BigDecimal divider = BigDecimal.valueOf((Double)range.get("divider"));
						
						if(value.compareTo(divider.doubleValue()) > 0){
							value = value/divider.doubleValue();
							formatter = new DecimalFormat("#,##0.00");
							updateValue = new StringBuilder(formatter.format(value)).append(" ").append(range.get("suffix")).toString();
						}
					}
					
				}
				
				
			}
			
			if(updateValue == null ){
				return "-";
			}
			
			//Adding section to put braces incase number is negative
			if(checkNeg){
				// For example -5,000,000,000 comes back as (5.00 B).
				updateValue = new StringBuilder("(").append(updateValue).append(")").toString();
			}
			
		
			return updateValue;
		}else{
			
			return "-";
		}
	}
	

}
