/*
 * Its package-private format method returns an empty string for every argument, null or not.
 */
package com.valnelia.service;

import java.math.BigDecimal;
import java.util.logging.Logger;

public class FormattorService {
	Logger _log = Logger.getLogger(FormattorService.class.getName());
	String   format(BigDecimal d, String unit ){
		String str="";
		if(d != null){
			d.equals("");
		}
		return str;
	}
}
