/*
 * Runs every row of a shared table through the two-argument and non-appending four-argument
 * CustomizationReport overloads, and through both CustomizationReportIndustryMonitor overloads.
 * All four results must equal the same expected string.
 */
package test;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import valnelia.CustomizationReportIndustryMonitor;

/**
 * The unit rules that both scriptlets share, checked through every overload that formats without
 * appending: the unit, with an empty append or no module.
 */
public class UnitRulesTest {
	/**
	 * Each row holds a value, a unit and the expected text. Precision depends on the unit and the
	 * size of the value: % gives 12.34 → "12.3" but 4.5 → "4.50". bps and Days round to whole
	 * numbers. With an empty unit, 1,000,000 keeps its digits but 3,400,000 becomes "3.40 M". A
	 * null value gives "-".
	 */
	private static final String[][] CASES = {
			{ "12.34", "%", "12.3" }, { "4.5", "%", "4.50" },
			{ "2.5", "x", "2.50" },
			{ "1234.6", "bps", "1,235" }, { "45.4", "Days", "45" },
			{ "0.002", "billion", "0.0020" }, { "0.01", "BILLION", "0.01" }, { "0.002", "", "0.00" },
			{ "5", "", "5.00" }, { "123.46", "", "123.5" }, { "12345.6", "", "12,346" },
			{ "999.5", "", "999.5" }, { "1000", "", "1,000" }, { "1000000", "", "1,000,000" },
			{ "3400000", "", "3.40 M" }, { "1.5E12", "", "1.50 T" }, { "2E15", "", "2.00 P" }, { "3E18", "", "3.00 E" },
			{ "-12345.6", "", "(12,346)" },
			{ null, "x", "-" } };

	@Test
	public void everyOverloadFollowsTheUnitRules() throws Exception {
		CustomizationReport report = new CustomizationReport();
		CustomizationReportIndustryMonitor monitor = new CustomizationReportIndustryMonitor();
		for (String[] c : CASES) {
			BigDecimal v = c[0] == null ? null : new BigDecimal(c[0]);
			String unit = c[1];
			String expected = c[2];
			// The label names the failing row in the assertion message.
			String label = c[0] + " " + unit;
			assertEquals(label, expected, report.customization(v, unit));
			assertEquals(label, expected, report.customization(v, unit, "", null));
			assertEquals(label, expected, monitor.customization(v, unit));
			assertEquals(label, expected, monitor.customization(v, unit, ""));
		}
	}
}
