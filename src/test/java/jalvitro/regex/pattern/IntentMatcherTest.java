/*
 * Tests IntentMatcher end to end. The sentences cover computer recommendations (price, RAM,
 * weight, graphics card), movie questions and recommendations, question types, and the travel,
 * idiom and action data. One further test drives the interactive console.
 */
package jalvitro.regex.pattern;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import jalvitro.datastructure.Data;
import jalvitro.datastructure.Intention;
import jalvitro.datastructure.computer.ComputerRecommendation;
import jalvitro.datastructure.computer.Price;
import jalvitro.datastructure.computer.Ram;
import jalvitro.datastructure.movie.Creator;
import jalvitro.datastructure.movie.MovieRecommendation;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import utilities.EssentialEnums.ApplicationType;
import utilities.EssentialEnums.NUMBERICAL;
import utilities.EssentialEnums.TopicType;

public class IntentMatcherTest {

	/**
	 * Each call builds a fresh matcher for one sentence and returns its Intention.
	 */
	private static Intention match(String sentence) {
		return new IntentMatcher(sentence).patternMatching();
	}

	private static ComputerRecommendation computer(String sentence) {
		// The cast holds only for sentences that the matcher files as computer recommendations.
		return (ComputerRecommendation) match(sentence).getCoreData();
	}

	private static Price price(String sentence) {
		return computer(sentence).getPrice();
	}

	@Test
	public void consoleAnswersATypedSentenceAndRejectsAWrongEntry() throws Exception {
		InputStream in = System.in;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		try {
			// Scripted console input: 3, a sentence, 9, then 4. The test checks only the printed
			// intention for the sentence and the message printed after the wrong entry 9.
			System.setIn(new ByteArrayInputStream("3\n我想要一台二萬到三萬元間的筆電大小不要太大\n9\n4\n".getBytes(StandardCharsets.UTF_8)));
			System.setOut(new PrintStream(printed, true, "UTF-8"));
			IntentMatcher.main(new String[0]);
		} finally {
			System.setIn(in);
			System.setOut(out);
		}
		String output = printed.toString("UTF-8");
		// 二萬到三萬 becomes the range 20000-30000. 不要太大 is printed as the canonical fuzzy term 小一點,
		// the form Coverter gives it.
		assertTrue(output, output.contains("Intention:電腦推薦, QuestionType:電腦推薦, 類型:[筆電], 價格:[RANGE 20000-30000], 大小:[FUZZY 小一點]"));
		assertTrue(output, output.contains("請確認您的輸入是否正確?!"));
	}

	@Test
	public void movieCreatorQuestion() {
		Intention intention = match("誰是鐵達尼號的導演");
		assertEquals(ApplicationType.MA001, intention.getIndex());
		// The application string is the question type, a dash, and the question word.
		assertEquals("WH-誰", intention.getApplication());
		Creator creator = (Creator) intention.getCoreData();
		assertEquals("鐵達尼號", creator.getTitle());
		assertEquals("導演", creator.getType());
	}

	@Test
	public void priceRules() {
		Price equal = price("我想要一台20000元雙核心的電腦");
		assertEquals(NUMBERICAL.EQUAL, equal.getIndex());
		assertEquals(20000, equal.intValue());

		// 不超過 gives LESS_THAN. 二萬 is normalized to 20000. The weight bound later in the sentence
		// does not change the price.
		Price less = price("我想買台電腦價格不超過二萬元重量小於2公斤");
		assertEquals(NUMBERICAL.LESS_THAN, less.getIndex());
		assertEquals(20000, less.intValue());

		Price range = price("我是一個學生我的預算20000至30000元請推薦適合我的電腦");
		assertEquals(NUMBERICAL.RANGE, range.getIndex());
		assertArrayEquals(new int[] { 20000, 30000 }, range.getRange());

		// The budget amount with no comparison word gives EQUAL. 兩萬 is read as 20000.
		Price budget = price("有沒有推薦的筆電預算兩萬元重量2公斤大小14吋");
		assertEquals(NUMBERICAL.EQUAL, budget.getIndex());
		assertEquals(20000, budget.intValue());

		// The fuzzy value is the canonical term. 不要太貴 maps to 便宜.
		Price fuzzy = price("請推薦一台不要太貴的筆電");
		assertEquals(NUMBERICAL.FUZZY, fuzzy.getIndex());
		assertEquals("便宜", fuzzy.getFuzzy());
	}

	@Test
	public void ramBoundKeepsItsDirection() {
		// 以下 and 以上 after the amount give opposite bounds. The 8 comes from 8G, where G is not
		// read as a multiplier.
		Ram below = computer("我想要筆電記憶體8G以下").getRam();
		assertEquals(NUMBERICAL.LESS_THAN, below.getIndex());
		Ram above = computer("我想要筆電記憶體8G以上").getRam();
		assertEquals(NUMBERICAL.GREAT_THAN, above.getIndex());
		assertEquals(8, above.intValue());
	}

	@Test
	public void movieRecommendationExample() {
		// The example sentence is the one loaded under key "1".
		Intention intention = match(IntentMatcher.loadMoiveExamples().get("1"));
		assertEquals(ApplicationType.MD002, intention.getIndex());
		MovieRecommendation recommendation = (MovieRecommendation) intention.getCoreData();
		assertEquals("冒險類型", recommendation.getGrene());
		assertEquals("國賓戲院", recommendation.getTheatherName());
		assertEquals("周潤發", recommendation.getActor());
	}

	@Test
	public void questionTypeFollowsTheQuestionWord() {
		assertEquals("YES_NO-是不是", match("請問張震是不是有演臥虎藏龍").getApplication());
		assertEquals("TWO_INTERROGATIVE-多久", match("怪獸大學的片長多久").getApplication());
		assertEquals("WH-什麼", match("什麼是中央處理器").getApplication());
	}

	@Test
	public void exactWeightAndRamStandBesideAPriceRange() {
		// A price range in the same sentence does not turn the weight or RAM condition into a
		// range. Both stay EQUAL with their own values.
		ComputerRecommendation weight = computer("我想要一台二萬到三萬元的筆電重量2公斤");
		assertEquals(NUMBERICAL.EQUAL, weight.getWeight().getIndex());
		assertEquals(2, weight.getWeight().intValue());
		ComputerRecommendation ram = computer("我想要一台二萬到三萬元的筆電記憶體8G");
		assertEquals(NUMBERICAL.EQUAL, ram.getRam().getIndex());
		assertEquals(8, ram.getRam().intValue());
	}

	@Test
	public void graphicsCardFollowsItsNegation() {
		// Both 沒有 and 不要有 before 獨顯 give 無. The plain 有 gives 有.
		assertEquals("無", computer("我想要一台沒有獨顯的筆電").getGraphicscard());
		assertEquals("無", computer("我想要一台不要有獨顯的筆電").getGraphicscard());
		assertEquals("有", computer("我想要一台有獨顯的筆電").getGraphicscard());
	}

	@Test
	public void travelIdiomAndActionNeedTheirWholeWords() {
		// An idiom hit puts the idiom in the key and files the intention under the EDUCATION
		// topic.
		Intention idiom = match("我想揚眉吐氣");
		assertEquals(ApplicationType.Idiom, idiom.getIndex());
		assertEquals("揚眉吐氣", ((Data) idiom.getCoreData()).getKey());
		assertEquals(TopicType.EDUCATION, idiom.getTopic());
		assertEquals("Egypt", ((Data) match("I want to travel to Egypt!").getCoreData()).getKey());
		// 快點 is filled as the action and 油漆 as the key.
		Data action = (Data) match("快點油漆").getCoreData();
		assertEquals("快點", action.getAction());
		assertEquals("油漆", action.getKey());

		assertEquals(ApplicationType.NONE, match("I got it").getIndex());
		assertEquals(ApplicationType.NONE, match("今天天氣很好").getIndex());
		// 點 appears here only inside 想點, not as the action word 快點, so nothing matches and the
		// index stays NONE.
		assertEquals(ApplicationType.NONE, match("我想點一副牌").getIndex());
	}
}
