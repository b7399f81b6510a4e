/*
 * Runs Main.main with no arguments while System.out is redirected into an in-memory UTF-8 buffer,
 * then checks the printed lines exactly.
 */
package com.valnelia.controller;

import static org.junit.Assert.assertArrayEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	@Test
	public void printsTheThreeBillionSamples() throws Exception {
		PrintStream original = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush is on, so each println reaches the buffer before it is read.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		try {
			Main.main(new String[0]);
		} finally {
			// Restoring in finally means a throwing main cannot leave later tests writing into
			// this buffer.
			System.setOut(original);
		}
		// \R matches any line separator, so the check holds on every platform; split drops
		// trailing empty strings, so a final newline is allowed.
		assertArrayEquals(new String[] { "0.01", "0.0010", "0.0020" }, out.toString("UTF-8").split("\\R"));
	}
}
