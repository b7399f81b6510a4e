/*
 * Checks the CustomizationReport scriptlet with worked values. The two-argument customization
 * scales and brackets numbers. The four-argument form adds the module-specific "**NM" rule and
 * unit appending. fontCheck picks a font size from text length and HTML-escapes ampersands.
 */
package test;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class CustomizationReportTest {
	private final CustomizationReport report = new CustomizationReport();

	@Test
	public void customizationScalesLargeValuesAndBracketsNegatives() throws Exception {
		// 2,500,000,000 is shown in billions with two decimals and a " B" suffix.
		assertEquals("2.50 B", report.customization(new BigDecimal("2500000000"), ""));
		// A negative value is shown in parentheses instead of with a minus sign.
		assertEquals("(2.50)", report.customization(new BigDecimal("-2.5"), "x"));
	}

	@Test
	public void moduleCustomizationGivesNmInCompanyProfileAndAppendsTheUnit() throws Exception {
		// With module COMPANY_PROFILE and unit %, a value of 10000 is replaced by the marker.
		assertEquals("**NM", report.customization(new BigDecimal("10000"), "%", "", "COMPANY_PROFILE"));
		// A non-empty third argument appends the unit after the formatted value, with a space.
		assertEquals("(1.50) x", report.customization(new BigDecimal("-1.5"), "x", "USD", null));
	}

	@Test
	public void fontCheckWrapsMediumTextInSizeSix() {
		// 16 characters falls in the size-6 band, and & is escaped as &amp;.
		assertEquals("<font size='6' >Smith &amp; Sons Ltd</font>", report.fontCheck("Smith & Sons Ltd"));
	}

	@Test
	public void nmRuleStopsAtTheLimitAndOnlyInCompanyProfileForPercentAndBps() throws Exception {
		// 9999 stays under the limit. -9999.01 exceeds it by magnitude. Module OTHER and unit x
		// never get the marker.
		assertEquals("9,999.0", report.customization(new BigDecimal("9999"), "%", "", "COMPANY_PROFILE"));
		assertEquals("**NM", report.customization(new BigDecimal("-9999.01"), "bps", "", "COMPANY_PROFILE"));
		assertEquals("9,999.0", report.customization(new BigDecimal("9999.01"), "%", "", "OTHER"));
		assertEquals("10,000.00", report.customization(new BigDecimal("10000"), "x", "", "COMPANY_PROFILE"));
	}

	@Test
	public void nullUnitTakesTheGeneralBranch() throws Exception {
		assertEquals("0.50", report.customization(new BigDecimal("0.5"), null));
		assertEquals("0.50", report.customization(new BigDecimal("0.5"), null, "USD", null));
	}

	@Test
	public void fontCheckBands() {
		String forty = "Forty characters of company name & more.";
		String sixty = forty + "Twenty more chars...";
		// Null and empty text both become a dash.
		assertEquals("-", report.fontCheck(null));
		assertEquals("-", report.fontCheck(""));
		assertEquals("<font size='5' >" + forty.replace("&", "&amp;") + "</font>", report.fontCheck(forty));
		assertEquals("<font size='4' >" + sixty.replace("&", "&amp;") + "</font>", report.fontCheck(sixty));
		// Short text comes back unchanged, without escaping.
		assertEquals("A & B", report.fontCheck("A & B"));
	}
}
