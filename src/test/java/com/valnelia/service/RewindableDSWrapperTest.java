/*
 * Tests RewindableDSWrapper over JasperReports map sources. The wrapper starts from the first row
 * even when its source was already exhausted, passes next and getFieldValue through, and rewinds
 * on moveFirst. It also survives a source whose moveFirst throws.
 */
package com.valnelia.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Map;

import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;
import net.sf.jasperreports.engine.JRRewindableDataSource;
import net.sf.jasperreports.engine.data.JRMapCollectionDataSource;
import net.sf.jasperreports.engine.design.JRDesignField;

import org.junit.Test;

public class RewindableDSWrapperTest {

	/**
	 * Builds a source already moved past both of its rows. A wrapper that only delegated would
	 * therefore report no rows at all.
	 */
	private static JRMapCollectionDataSource advancedSource() throws JRException {
		JRMapCollectionDataSource source = new JRMapCollectionDataSource(
				Arrays.<Map<String, ?>> asList(Map.of("name", "first"), Map.of("name", "second")));
		source.next();
		source.next();
		return source;
	}

	@Test
	public void startsFromTheFirstRowHandsOnCallsAndRewinds() throws JRException {
		JRDesignField name = new JRDesignField();
		name.setName("name");
		RewindableDSWrapper wrapper = new RewindableDSWrapper(advancedSource());

		// This holds only because construction rewinds the exhausted source first.
		assertTrue(wrapper.next());
		assertEquals("first", wrapper.getFieldValue(name));
		assertTrue(wrapper.next());
		assertEquals("second", wrapper.getFieldValue(name));
		assertFalse(wrapper.next());

		wrapper.moveFirst();
		assertTrue(wrapper.next());
		assertEquals("first", wrapper.getFieldValue(name));

		JRMapCollectionDataSource other = advancedSource();
		// getDataSourceAfterRewing returns the very instance it is given. The next lines show that
		// the instance has been moved back to its first row.
		assertSame(other, wrapper.getDataSourceAfterRewing(other));
		assertTrue(other.next());
		assertEquals("first", other.getFieldValue(name));
	}

	@Test
	public void constructionSucceedsWhenTheRewindFails() throws JRException {
		// Its next always returns true and its moveFirst always throws, so this source can only
		// test how construction copes with a failed rewind.
		JRRewindableDataSource failing = new JRRewindableDataSource() {
			public boolean next() {
				return true;
			}

			public Object getFieldValue(JRField field) {
				return "row";
			}

			public void moveFirst() throws JRException {
				throw new JRException("cannot rewind");
			}
		};
		// The failed rewind must be swallowed in the constructor, and the wrapper still delegates
		// next.
		assertTrue(new RewindableDSWrapper(failing).next());
	}
}
