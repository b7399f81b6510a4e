/*
 * Checks the CustomizationReportIndustryMonitor scriptlet. Its three-argument customization
 * appends the unit after the value when the third argument is non-empty, and the two-argument form
 * formats without the unit.
 */
package valnelia;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class CustomizationReportIndustryMonitorTest {
	private final CustomizationReportIndustryMonitor monitor = new CustomizationReportIndustryMonitor();

	@Test
	public void appendPutsTheUnitAfterTheValue() throws Exception {
		// -12.34 rounds to one decimal for %, goes into brackets, and then gets " %" appended.
		assertEquals("(12.3) %", monitor.customization(new BigDecimal("-12.34"), "%", "Y"));
	}

	@Test
	public void customizationFormatsWithoutTheUnit() throws Exception {
		assertEquals("2.50 B", monitor.customization(new BigDecimal("2500000000"), ""));
	}
}
