/*
 * Turns BigDecimal amounts into JasperReports scriptlet text: the magnitude is formatted by a rule
 * chosen from the unit, negatives are wrapped in parentheses, and amounts above one million are
 * scaled down with an M, B, T, P or E suffix. Both customization overloads run these steps; the
 * four-argument one first replaces company-profile percentages and bps above the limit with the
 * not-meaningful marker, and may append the unit at the end. fontCheck is separate and shrinks
 * longer labels with a font tag. Formatters and the suffix table are rebuilt per call, so calls
 * share no state.
 */
package test;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import net.sf.jasperreports.engine.JRDefaultScriptlet;
import net.sf.jasperreports.engine.JRScriptletException;

import com.valnelia.util.StaticParams;

public class CustomizationReport extends JRDefaultScriptlet {
	Logger _log = Logger.getLogger(CustomizationReport.class.getName());

	/**
	 * A null value returns "-"; a null unit becomes empty and so reaches the general numeric
	 * rules. Example with an empty unit: -2500 is taken as 2500, formatted as 2,500 and returned
	 * as (2,500).
	 */
	public String customization(BigDecimal v, String unit)
			throws JRScriptletException {

		if (unit == null) {
			unit = "";
		}

		if (v != null) {
			/**
			 * 1. If value is less than zero we will write the same in braces by
			 * replacing negative symbol.
			 * */
			boolean checkNeg = false;
			// The sign is recorded here and everything after works on the absolute value, so each
			// branch formats a non-negative number and the parentheses are added once, at the end.
			if (v.doubleValue() < 0) {
				checkNeg = true;
			}
			NumberFormat formatter;
			Double value = Math.abs(v.doubleValue());

			String updateValue = "";

			// Dividers run from 10^18 (E) down to 10^6 (M) and are checked in this order, each
			// applied only while the value still exceeds it.
			ArrayList<Map> ranges = new ArrayList<Map>();
			Map rangeMap = new HashMap();

			rangeMap.put("divider", 1000.0 * 1000.0 * 1000.0 * 1000.0 * 1000.0 * 1000.0);
			rangeMap.put("suffix", "E");
			ranges.add(rangeMap);

			rangeMap = new HashMap();
			rangeMap.put("divider", 1000.0 * 1000.0 * 1000.0 * 1000.0 * 1000.0);
			rangeMap.put("suffix", "P");
			ranges.add(rangeMap);

			rangeMap = new HashMap();
			rangeMap.put("divider", 1000.0 * 1000.0 * 1000.0 * 1000.0);
			rangeMap.put("suffix", "T");
			ranges.add(rangeMap);

			rangeMap = new HashMap();
			rangeMap.put("divider", 1000.0 * 1000.0 * 1000);
			rangeMap.put("suffix", "B");
			ranges.add(rangeMap);

			rangeMap = new HashMap();
			rangeMap.put("divider", 1000.0 * 1000);
			rangeMap.put("suffix", "M");
			ranges.add(rangeMap);

			// Matches any unit containing %, not only "%" itself: 10 and above keeps one decimal
			// (12.345 gives 12.3), below 10 keeps two (3.456 gives 3.46).
			if (unit.contains("%")) {
				if (value.compareTo(10.0) >= 0) {
					formatter = new DecimalFormat("#,##0.0");
					updateValue = formatter.format(value);

				} else {
					formatter = new DecimalFormat("#,##0.00");
					updateValue = formatter.format(value);

				}
			} else if (unit.equals("x")) {
				// Reached only for a unit exactly equal to x; keeps two decimals with grouping, so
				// 1234.5 gives 1,234.50.
				formatter = new DecimalFormat("#,##0.00");
				if (value.compareTo(0.0) < 0) {
					updateValue = new StringBuilder("(")
							.append(formatter.format(value).replace("-", "")).append(")")
							.toString();
				} else {
					updateValue = formatter.format(value);
				}

			} else if (unit.equals("bps")
					|| unit.equalsIgnoreCase("day")
					|| unit.equalsIgnoreCase("days")) {
				// bps is matched case-sensitively but day and days in any case; all three round to
				// a whole number with grouping, so 1234.6 gives 1,235.
				formatter = new DecimalFormat("#,##0");
				if (value.compareTo(0.0) < 0) {
					updateValue = new StringBuilder("(")
							.append(formatter.format(value).replace("-", ""))
							.append(")").toString();
				} else {
					updateValue = formatter.format(value);
				}

			} else {

				// Rules are tried top to bottom: for BILLION in any case, values under 0.01 keep
				// four decimals (0.001 gives 0.0010); otherwise under 10 keeps two decimals, 10 up
				// to 1000 one decimal, and 1000 through 1,000,000 inclusive none (1000000 gives
				// 1,000,000).
				if (value.compareTo(0.01) < 0
						&& StaticParams.UNIT_BILLION.equalsIgnoreCase(unit)) {
					formatter = new DecimalFormat("#,##0.0000");
					updateValue = formatter.format(value);
				} else if (value.compareTo(10.0) < 0
						&& value.compareTo(0.0) >= 0) {
					formatter = new DecimalFormat("#,##0.00");
					updateValue = formatter.format(value);
				} else if (value.compareTo(10.0) >= 0
						&& value.compareTo(1000.0) < 0) {
					formatter = new DecimalFormat("#,###.0");
					updateValue = formatter.format(value);
				} else if (value.compareTo(1000.0) >= 0
						&& value.compareTo(1000000.0) <= 0) {
					formatter = new DecimalFormat("#,###");
					updateValue = formatter.format(value);
				} else {

					// Only values above 1,000,000 get here: each divider the value still exceeds
					// divides it and sets the suffix, so 2,500,000 gives 2.50 M and 5,000,000,000
					// gives 5.00 B. The test is strict, so exactly 1,000,000,000 stays under B and
					// becomes 1,000.00 M.
					for (int i = 0; i < ranges.size(); i++) {
						Map range = ranges.get(i);

						BigDecimal divider = BigDecimal.valueOf((Double) range.get("divider"));

						if (value.compareTo(divider.doubleValue()) > 0) {
							value = value / divider.doubleValue();
							formatter = new DecimalFormat("#,##0.00");
							updateValue = new StringBuilder(formatter
									.format(value)).append(" ").append(range.get("suffix")).toString();
						}
					}

				}

			}

			if (updateValue == null) {
				return "-";
			}

			// Adding section to put braces incase number is negative
			if (checkNeg) {
				// Parentheses wrap the finished text, suffix included, so -2,500,000 gives (2.50
				// M).
				updateValue = new StringBuilder("(").append(updateValue).append(")").toString();
			}

			return updateValue;
		} else {

			return "-";
		}
	}
	
	/**
	 * Runs the same formatting as the two-argument overload, with a company-profile check first
	 * and, when append is non-empty, the unit added after the text. Only whether append is empty
	 * matters; its content is never output.
	 */
	public String customization(BigDecimal v, String unit , String append, String moduleName)
			throws JRScriptletException {
		
        if(unit == null){
			
				unit="";
				
		}
		if(v != null){
			
				// Company profile percentages and bps beyond the limit are shown as not meaningful
				if(moduleName != null && !moduleName.equals("") && moduleName.equals(StaticParams.MODULE_NAME_COMPANY_PROFILE) ){
					
					
					// Here the unit must equal "%" or "bps" exactly, so a unit such as "% pts" is
					// never replaced by the marker even though it is formatted as a percentage.
					if(unit != null && 
							(unit.equals("%") || unit.equals("bps"))
							 && v != null ){
						
						// new BigDecimal(double) keeps the exact absolute value and compareTo
						// returning 1 means strictly greater, so 9999 still formats while 9999.5
						// or 10000 returns **NM.
						BigDecimal bd = new BigDecimal(Math.abs(v.doubleValue()));
						if( bd.compareTo(new BigDecimal(StaticParams.COMPANY_PROFILE_MAX)) == 1){
							return StaticParams.NM;
						}
										
						
					}
				}
				
				/**
				 * 1. If value is less than zero we will write the same in braces by replacing negative symbol.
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
						
						// For example 7,200,000,000,000 exceeds the T divider and becomes 7.20 T;
						// the remaining 7.2 exceeds no smaller divider.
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
					// Parentheses go on before the unit is appended, so -2500 with unit USD and a
					// non-empty append gives (2,500) USD.
					updateValue = new StringBuilder("(").append(updateValue).append(")").toString();
				}
				
				//Adding currency option to the value
				if((append != null) && !append.equals("")){
					// An empty unit appends nothing even when append is set; a null unit was
					// already turned into empty at entry.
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
	 * Wraps longer text in a smaller font tag, escaping & as &amp; only when it wraps: 13–29
	 * characters get size 6, 30–49 get size 5 and 50–69 get size 4. Lengths up to 12 and 70 or
	 * more come back unchanged. Null or empty input gives "-".
	 */
	public String fontCheck(String value){
		/**
		 * If length of value is greater than 12 a <Font> would  be added manually.
		 */
		String customVal ="";
		if(value != null){
			
		if(value.equals("")){
			return "-";
		}else if(value.length()  > 12  && value.length()  <30){
			// Length is measured before escaping, so a 29-character value with one & still gets
			// size 6 yet comes out 33 characters long inside the tag.
			customVal = new StringBuilder("<font size='6' >").append(value.replace("&", "&amp;")).append("</font>").toString();
		}else if(value.length()  >= 30  && value.length()  <50){
			customVal = new StringBuilder("<font size='5' >").append(value.replace("&", "&amp;")).append("</font>").toString();
		}else if(value.length()  >= 50  && value.length()  <70){
			customVal = new StringBuilder("<font size='4' >").append(value.replace("&", "&amp;")).append("</font>").toString();
		}else{
			return value;
		}
		return customVal;			
		}else{
			return "-";
		}
		
		
	}

}
