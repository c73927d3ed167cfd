/*
 * Tests Coverter's number reading and term mapping. In 一萬五千, 一 is folded by 萬 into 10000, then 五
 * times 千 adds 5000, giving 15000. The K in 20K multiplies 20 by 1000. The K in 3Kg is skipped
 * because g follows it.
 */
package utilities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CoverterTest {

	@Test
	public void numberNormalization() {
		assertEquals("20000", Coverter.numberNormalization("不超過二萬元"));
		assertEquals("20000", Coverter.numberNormalization("兩萬"));
		assertEquals("14", Coverter.numberNormalization("大於十四寸"));
		assertEquals("15000", Coverter.numberNormalization("一萬五千"));
		assertEquals("35000", Coverter.numberNormalization("35000左右"));
		assertEquals("20000", Coverter.numberNormalization("20K"));
		assertEquals("3", Coverter.numberNormalization("低於3Kg"));
		assertEquals("750", Coverter.numberNormalization("750G的硬碟容量"));
	}

	@Test
	public void termNormalization() {
		assertEquals("筆電", Coverter.termNormalization("NB"));
		assertEquals("平板", Coverter.termNormalization("平板電腦"));
		assertEquals("Windows7", Coverter.termNormalization("Win7"));
		assertEquals("便宜", Coverter.termNormalization("價格低一點"));
		// A term that is not in the table, such as i5, comes back unchanged.
		assertEquals("i5", Coverter.termNormalization("i5"));
	}
}
