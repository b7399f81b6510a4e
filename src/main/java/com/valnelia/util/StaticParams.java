/*
 * Constants the scriptlets compare against, such as the company-profile limit above which
 * percentages and bps print as the not-meaningful marker.
 */
package com.valnelia.util;

import java.util.Arrays;
import java.util.List;

public interface StaticParams {
	
	String NM = "**NM";
	int COMPANY_PROFILE_MAX =
			 9999;
	 
	String MODULE_NAME_COMPANY_PROFILE = "COMPANY_PROFILE";
	
	List<String> DAYS_AXIS = Arrays.asList("debtor days", "inventory days", "creditor days");
	String UNIT_BILLION = "BILLION";
}
