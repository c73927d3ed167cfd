/*
 * Classifies one free-text sentence into an intention by testing it against a fixed sequence of
 * regular expressions and, for the first family that matches, filling a typed holder with the
 * pieces it extracts. patternMatching walks the branches top to bottom, calls the extractors (the
 * Computer* family, MovieContent and QuestionMatcher), then copies index, topic, structure,
 * application and intention labels plus the chosen holder into the shared Intention field. Every
 * extractor reads the same sentence and reuses the pattern and matcher fields as scratch space.
 * showResult reads an Intention back by casting its core data according to the index, and main is
 * a console loop that builds a fresh matcher for each chosen or typed sentence, runs
 * patternMatching, then showResult.
 */
package jalvitro.regex.pattern;

import jalvitro.datastructure.Data;
import jalvitro.datastructure.Intention;
import jalvitro.datastructure.computer.ComputerConcept;
import jalvitro.datastructure.computer.ComputerRecommendation;
import jalvitro.datastructure.computer.ComputerService;
import jalvitro.datastructure.computer.HardDisk;
import jalvitro.datastructure.computer.Price;
import jalvitro.datastructure.computer.Ram;
import jalvitro.datastructure.computer.Size;
import jalvitro.datastructure.computer.Weight;
import jalvitro.datastructure.movie.Content;
import jalvitro.datastructure.movie.Creator;
import jalvitro.datastructure.movie.MovieRecommendation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.dom4j.DocumentException;

import questionanalysis.datastructure.Question;

import utilities.Coverter;
import utilities.EssentialEnums.ApplicationType;
import utilities.EssentialEnums.NUMBERICAL;
import utilities.EssentialEnums.QuestionType;
import utilities.EssentialEnums.StructureType;
import utilities.EssentialEnums.TopicType;

public class IntentMatcher {
	/**
	 * The input text; every pattern in the class is matched against it, and it is copied unchanged
	 * into the returned Intention by whichever branch fires.
	 */
	String sentence;
	/**
	 * Scratch slots shared by all methods; each method assigns them before it reads them, so no
	 * method depends on a value another method left here.
	 */
	Pattern pattern;
	Matcher matcher;
	/**
	 * Holders are created in the constructor; within one patternMatching call only the holder of
	 * the winning branch is filled and attached to the intent, the others stay as constructed.
	 */
	Creator creator;
	Content content;
	MovieRecommendation mrecommendation;
	ComputerRecommendation crecommendation;
	ComputerService cservice;
	ComputerConcept cconcept;
	/**
	 * Result handed back by patternMatching; the constructor presets its index to NONE, so a
	 * sentence that fits no branch returns with that index and no other field set by this class.
	 */
	Intention intent;
	/**
	 * Filled by QuestionMatcher; only the creator, movie-content, title-comparison and
	 * computer-concept branches call it, and they join its type and word into the application
	 * label.
	 */
	Question question;
		
	/**
	 * Binds the matcher to one sentence and gives it fresh holders; main creates a new instance
	 * per sentence so no holder carries values over from an earlier one.
	 */
	public IntentMatcher(String sentence){
		this.sentence = sentence;
		this.creator = new Creator();
		this.content = new Content();
		this.mrecommendation = new MovieRecommendation();
		this.crecommendation = new ComputerRecommendation();
		this.cservice = new ComputerService();
		this.cconcept = new ComputerConcept();
		this.intent = new Intention();
		// Preset so an unmatched sentence is recognisable: showResult switches on this index and
		// its default case prints nothing for NONE.
		this.intent.setIndex(ApplicationType.NONE);
		this.question = new Question();
	}
	
	//MA = Movie Application Creator Type
	//MB = Movie Application Movie Content 
	//MD = Movie Application Movie Recommendation
	//ME = Movie Application Genre Recommendation
	//MF = Movie Application Movie Attribute
	public Intention patternMatching() {
		// Branches are else-if, so only the first family whose test matches runs its extraction.
		// This test needs a request word (要, 想, 推薦 or 介紹) anywhere before a device word; because
		// it comes first, a sentence such as 我想知道筆電是什麼 is taken as a recommendation and does not
		// reach the concept branch further down.
		if(Pattern.compile("(要|想|推薦|介紹)+.*" +
                "(電腦|筆電|桌機|平板電腦|Notebook|NB|DeskTop|Pad|平板)+").matcher(sentence).find())
        {
            // Each of the twelve extractors looks for one attribute and writes a different field
            // of crecommendation, and only when its own patterns hit; fields for attributes the
            // sentence does not mention keep whatever a new ComputerRecommendation holds.
            ComputerType();
            ComputerPrice();
            ComputerSize();
            ComputerWeight();
            ComputerHD();
            ComputerRAM();
            ComputerOS();
            ComputerCPU();
            ComputerGC();
            ComputerCD();
            ComputerBatteery();
            ComputerInterest();
			
            // Application and intention get the same fixed label here; unlike the movie branches
            // this one does not run QuestionMatcher, so the question holder stays unused.
            intent.setIndex(ApplicationType.CR);
            intent.setText(sentence);
            intent.setTopic(TopicType.COMPUTER);
            intent.setStructure(StructureType.STATEMENT);
            intent.setApplication("電腦推薦");
            intent.setIntention("電腦推薦");
            intent.setCoreData(crecommendation);
        }
		else if(Pattern.compile("((地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
				"的(導演|編劇|配樂|演員|主角)+(是誰|有哪些)*)|" +
				"((誰是)*(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
				"的(導演|編劇|配樂|演員|主角)+)").matcher(sentence).find()) 
		{
			// Creator-role questions: the test above accepts either a listed title followed by 的
			// and a role word (optionally 是誰 or 有哪些) or the 誰是 form of the same phrase. Role words
			// are collected first, then titles, and each setter is called once per occurrence in
			// sentence order; for a sentence of the form 誰是<title>的導演 setType receives 導演.
			pattern = Pattern.compile("(導演|編劇|配樂|演員|主角)+");
			matcher = pattern.matcher(sentence);
			while (matcher.find()) {
				creator.setType(matcher.group());
			}
			pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
			matcher = pattern.matcher(sentence);
			while (matcher.find()) {
				creator.setTitle(matcher.group());
			}
			// Runs after extraction so the application label reflects the question word; for the
			// 誰是 form the 誰 group hits and the label becomes the WH type, a hyphen and 誰, while
			// the 有哪些 form yields 哪些.
			QuestionMatcher();
			intent.setIndex(ApplicationType.MA001);
			intent.setText(sentence);
			intent.setTopic(TopicType.MOVIE);
			intent.setStructure(StructureType.STATEMENT);
			intent.setApplication(question.getQuestionType() + "-" + question.getQuestionWord());
			intent.setIntention("電影創作者資訊");
			intent.setCoreData(creator);
		}
        else if(Pattern.compile("((地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是(張震|李安|周潤發|巴茲魯曼|李奧納多|史蒂芬史匹柏|趙薇|周星馳|歐文威爾森|薛恩李維|基努李維|華卓斯基|伊旺|麥奎格|喬治盧卡斯|傑夫高布倫|岩井俊二|布萊德彼特|陳可辛|中山美惠|馬克佛斯特|張曼玉|宮崎駿|湯姆克魯斯丹·斯坎隆|小津安二郎|黑澤明|彼得·傑克森)+" +
                "(拍|導|拍攝|執導|演|演出|上演|寫|寫出|撰寫)+的.*[嗎])|" +
                "((張震|李安|周潤發|巴茲魯曼|李奧納多|史蒂芬史匹柏|趙薇|周星馳|歐文威爾森|薛恩李維|基努李維|華卓斯基|伊旺|麥奎格|喬治盧卡斯|傑夫高布倫|岩井俊二|布萊德彼特|陳可辛|中山美惠|馬克佛斯特|張曼玉|宮崎駿|湯姆克魯斯丹·斯坎隆|小津安二郎|黑澤明|彼得·傑克森)+" +
                "[是不是]+有(拍|導|拍攝|執導|演|演出|上演|寫|寫出|撰寫)+" +
                "(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+)").matcher(sentence).find())
        {
            // Yes/no questions about a person's part in a title: either <title>是<name><verb>的…嗎 or
            // <name> followed by a run of 是/不 characters, 有, a verb and a title. Title, name and
            // verb are each pulled out with their own pattern and passed to the setter once per
            // occurrence.
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                creator.setTitle(matcher.group());
            }
            pattern = Pattern.compile("(張震|李安|周潤發|巴茲魯曼|李奧納多|史蒂芬史匹柏|趙薇|周星馳|歐文威爾森|薛恩李維|基努李維|華卓斯基|伊旺|麥奎格|喬治盧卡斯|傑夫高布倫|岩井俊二|布萊德彼特|陳可辛|中山美惠|馬克佛斯特|張曼玉|宮崎駿|湯姆克魯斯丹·斯坎隆|小津安二郎|黑澤明|彼得·傑克森)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                creator.setName(matcher.group());
            }
            // Verb alternatives are tried in listed order at each position, so where a shorter
            // verb is a prefix of a longer listed one, such as 拍 before 拍攝, the loop sees the
            // shorter word at that spot; for <name>是不是有演<title> it finds 演.
            pattern = Pattern.compile("(拍|導|拍攝|執導|演|演出|上演|寫|寫出|撰寫)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                creator.setAction(matcher.group());
            }
            // For the <name>是不是有… form the 有沒有|是不是 group hits and nothing later overrides it, so
            // the label carries YES_NO with 是不是; the …嗎 form ends with 嗎 from the final group.
            QuestionMatcher();
            intent.setIndex(ApplicationType.MA011);
            intent.setText(sentence);
            intent.setTopic(TopicType.MOVIE);
            intent.setStructure(StructureType.STATEMENT);
            intent.setApplication(question.getQuestionType() + "-" + question.getQuestionWord());
            intent.setIntention("電影創作者資訊");
            intent.setCoreData(creator);
        }
        else if(Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是[什麼]+(類型|分類)*的電影").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是(哪一年|什麼時候)*(上映|上演)*(拍|導|拍攝|執導|演|演出|上演|寫|寫出|撰寫)+的").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是[哪個]+(國家|地區)*的電影").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是[在哪裡]+(拍|演)*的").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的(片長|演)*[多久]+").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的[首映日]+是(哪一天|什麼時候)*").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的[分級]+是(什麼|哪一種)*").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的(評分|分數)*是(多少|幾分)*").matcher(sentence).find() |
                Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的(劇情|內容)*是[什麼]+").matcher(sentence).find()){
            // The test above joins nine title-plus-phrase shapes with the non-short-circuit |, so
            // all nine run and any one suffices. MovieContent re-tests the same nine shapes to
            // decide which information code and title to store, so its patterns must stay in step
            // with this condition.
            MovieContent();
            // Question words still matter here: a …是什麼類型的電影 sentence ends as WH with 什麼, and a
            // …的評分是多少 sentence ends as TWO_INTERROGATIVE with 多少.
            QuestionMatcher();
			intent.setIndex(ApplicationType.MB001);
			intent.setText(sentence);
			intent.setTopic(TopicType.MOVIE);
			intent.setStructure(StructureType.STATEMENT);
			intent.setApplication(question.getQuestionType() + "-" + question.getQuestionWord());
			intent.setIntention("問電影的資訊內容");
			intent.setCoreData(content);
		}
        else if(Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+[\\p{Punct}]" +
                "(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+"+"[哪一部]+"+"(比較好看|最好看])*").matcher(sentence).find())
        {
            // Title comparison: two listed titles separated by exactly one \p{Punct} character,
            // which in Java without extra flags means ASCII punctuation, so a plain comma between
            // the titles matches while a full-width comma does not. Then 哪, 一 or 部 characters and
            // an optional 比較好看 tail.
            List<String> movieWorks=new ArrayList<String>();
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+[\\p{Punct}]" +
                    "(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+"+"[哪一部]+"+"(比較好看|最好看])*");
            matcher = pattern.matcher(sentence);
            if (matcher.find()){
                // Every listed title anywhere in the sentence is appended in order, so a
                // comparison of two titles gives a two-element list in the order they were
                // written.
                pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
                matcher = pattern.matcher(sentence);
                while (matcher.find()) {
                    movieWorks.add(matcher.group());
                }
                this.mrecommendation.setTitles(movieWorks);
            }
            // A …哪一部比較好看 sentence has no 哪一個 or 哪些, so the first group records bare 哪 as a WH
            // word.
            QuestionMatcher();
            intent.setIndex(ApplicationType.MD001);
            intent.setText(sentence);
            intent.setTopic(TopicType.MOVIE);
            intent.setStructure(StructureType.STATEMENT);
            intent.setApplication(question.getQuestionType() + "-" + question.getQuestionWord());
            intent.setIntention("電影作品推薦比較");
            intent.setCoreData(mrecommendation);
        }
        else if(Pattern.compile("請推薦(早上|中午|傍晚|晚上|午夜)+[0-9一二三四五六七八九十]*+[點半]*+(前|後)*" +
				"(信義威秀|信義威秀影城|喜滿客|喜滿客京華影城|國賓戲院|國賓微風|國賓微風影城|日新威秀|日新威秀影城|" +
				"京站威秀|京站威秀影城|新光影城|台北新光影城|秀泰影城|今日秀泰影城|美麗華|美麗華大直影城|" +
				"光點|光點電影院)+" +
				".*(張震|李安|周潤發|巴茲魯曼|李奧納多|史蒂芬史匹柏|趙薇|周星馳|歐文威爾森|薛恩李維|基努李維|華卓斯基|伊旺|" +
				"麥奎格|喬治盧卡斯|傑夫高布倫|岩井俊二|布萊德彼特|陳可辛|中山美惠|馬克佛斯特|張曼玉|宮崎駿|湯姆克魯斯丹·斯坎隆|小津安二郎|黑澤明|彼得·傑克森)+" +
				".*(劇情|喜劇|科幻|驚悚|恐怖|愛情|動畫|紀錄|動作|冒險)+(片|類型的電影)").matcher(sentence).find())
		{
			// Screening recommendation: 請推薦, a time of day, optional digits or Chinese numerals
			// with 點/半 and 前/後, then a theater name, later an actor name, and later a genre
			// followed by 片 or 類型的電影. Genre, theater and actor are pulled out separately
			// afterwards, each with its setter called once per occurrence.
			pattern = Pattern.compile("請推薦(早上|中午|傍晚|晚上|午夜)+[0-9一二三四五六七八九十]*+[點半]*+(前|後)*" +
					"(信義威秀|信義威秀影城|喜滿客|喜滿客京華影城|國賓戲院|國賓微風|國賓微風影城|日新威秀|日新威秀影城|" +
					"京站威秀|京站威秀影城|新光影城|台北新光影城|秀泰影城|今日秀泰影城|美麗華|美麗華大直影城|" +
					"光點|光點電影院)+" +
					".*(張震|李安|周潤發|巴茲魯曼|李奧納多|史蒂芬史匹柏|趙薇|周星馳|歐文威爾森|薛恩李維|基努李維|華卓斯基|伊旺|" +
					"麥奎格|喬治盧卡斯|傑夫高布倫|岩井俊二|布萊德彼特|陳可辛|中山美惠|馬克佛斯特|張曼玉|宮崎駿|湯姆克魯斯丹·斯坎隆|小津安二郎|黑澤明|彼得·傑克森)+" +
					".*(劇情|喜劇|科幻|驚悚|恐怖|愛情|動畫|紀錄|動作|冒險)+(片|類型的電影)");
			matcher = pattern.matcher(sentence);
			if(matcher.find()){
				// Genre extraction accepts 片 or 類型 after the genre word, so a sentence ending in
				// 冒險類型的電影 yields 冒險類型 and one ending in 冒險片 yields 冒險片.
				pattern = Pattern.compile("(劇情|喜劇|科幻|驚悚|恐怖|愛情|動畫|紀錄|動作|冒險)+(片|類型)");
				matcher = pattern.matcher(sentence);
				while(matcher.find()){
					this.mrecommendation.setGrene(matcher.group());
				}
				// Alternation takes the first listed alternative that fits, and the short names
				// are listed ahead of the longer ones that start with them, so where a short name
				// is a prefix of a longer listed name the match stops at the short one.
				pattern = Pattern.compile("(信義威秀|信義威秀影城|喜滿客|喜滿客京華影城|國賓戲院|國賓微風|國賓微風影城|日新威秀|日新威秀影城|" +
						"京站威秀|京站威秀影城|新光影城|台北新光影城|秀泰影城|今日秀泰影城|美麗華|美麗華大直影城|" +
						"光點|光點電影院)+");
				matcher = pattern.matcher(sentence);
				while(matcher.find()){
					this.mrecommendation.setTheatherName(matcher.group());
				}
				pattern = Pattern.compile("(張震|李安|周潤發|巴茲魯曼|李奧納多|史蒂芬史匹柏|趙薇|周星馳|歐文威爾森|薛恩李維|" +
						"基努李維|華卓斯基|伊旺|麥奎格|喬治盧卡斯|傑夫高布倫|岩井俊二|布萊德彼特|陳可辛|中山美惠|馬克佛斯特|" +
						"張曼玉|宮崎駿|湯姆克魯斯丹·斯坎隆|小津安二郎|黑澤明|彼得·傑克森)+");
				matcher = pattern.matcher(sentence);
				while(matcher.find()){
					this.mrecommendation.setActor(matcher.group());
				}
			}
			// Labels here are fixed strings; QuestionMatcher is not run for this branch.
			intent.setIndex(ApplicationType.MD002);
			intent.setText(sentence);
			intent.setTopic(TopicType.MOVIE);
			intent.setStructure(StructureType.STATEMENT);
			intent.setApplication("電影推薦");
			intent.setIntention("推薦電影名單");
			intent.setCoreData(mrecommendation);
		}
        else if(Pattern.compile("有問題|壞了|不亮|無法顯示|不正常|不能顯示|螢幕全黑|沒有畫面").matcher(sentence).find())
        {
            // Fault reports: the first device word in the sentence becomes the part, because find
            // scans positions left to right. 我的筆電沒有畫面 gives 筆電, while 我的電腦有問題 contains none of
            // these words and leaves the part as constructed.
            pattern = Pattern.compile("筆電|NB|Notebook|桌機|Desktop|平板|Pad|銀幕|Monitor|電源");
            matcher = pattern.matcher(sentence);
            if(matcher.find())
            {
                this.cservice.setPart(matcher.group());
            }
			
            intent.setIndex(ApplicationType.CS);
            intent.setText(sentence);
            intent.setTopic(TopicType.COMPUTER);
            intent.setStructure(StructureType.STATEMENT);
            intent.setApplication("電腦零組件故障問題");
            intent.setIntention("電腦客服");
            intent.setCoreData(cservice);
        }
        else if(Pattern.compile("(我想知道|甚麼是|什麼是)+.*" +
                "(筆電|NB|Notebook|桌機|Desktop|平板|Pad|銀幕|Monitor|電源|RAM|快取記憶體|CPU|中央處理器)+").matcher(sentence).find() |
                Pattern.compile("(筆電|NB|Notebook|桌機|Desktop|平板|Pad|銀幕|Monitor|電源|RAM|快取記憶體|CPU|中央處理器)+" +
                        ".*(是甚麼|是什麼)+").matcher(sentence).find())
        {
            // Concept questions accept 我想知道, 甚麼是 or 什麼是 before a term, or a term before 是甚麼/是什麼.
            // For 我想知道快取記憶體是甚麼 the part is 快取記憶體 and QuestionMatcher stores WH with the word
            // normalised to 什麼.
            pattern = Pattern.compile("筆電|NB|Notebook|桌機|Desktop|平板|Pad|銀幕|Monitor|電源|RAM|快取記憶體|CPU|中央處理器");
            matcher = pattern.matcher(sentence);
            if(matcher.find())
            {
                this.cconcept.setPart(matcher.group());
            }
            
            QuestionMatcher();

            intent.setIndex(ApplicationType.CC);
            intent.setText(sentence);
            intent.setTopic(TopicType.COMPUTER);
            intent.setStructure(StructureType.STATEMENT);
            intent.setApplication(question.getQuestionType() + "-" + question.getQuestionWord());
            intent.setIntention("電腦概念問題");
            intent.setCoreData(cconcept);
        }
        else if(Pattern.compile("我[很|最]*[不]*[想看|喜歡|討厭]*(劇情|喜劇|科幻|驚悚|恐怖|愛情|動畫|紀錄|動作|冒險)+片").matcher(sentence).find())
        {
            // Genre preference: the test is 我, then runs of characters from the bracketed sets,
            // then genre words and 片. The intent fields are written inside the loop; the test
            // already guarantees at least one genre+片 occurrence, so they are written at least
            // once, and setGrene is called per occurrence, e.g. 科幻片 for 我喜歡科幻片.
            pattern = Pattern.compile("(劇情|喜劇|科幻|驚悚|恐怖|愛情|動畫|紀錄|動作|冒險)+片");
            matcher = pattern.matcher(sentence);
			while(matcher.find()){
			
				System.out.println(matcher.group());
				this.mrecommendation.setGrene(matcher.group());
				
				intent.setIndex(ApplicationType.ME001);
				intent.setText(sentence);
				intent.setTopic(TopicType.MOVIE);
				intent.setStructure(StructureType.STATEMENT);
				intent.setApplication("電影推薦");
				intent.setIntention("推薦電影名單");
				intent.setCoreData(mrecommendation);
			}
        }
		else if(Pattern.compile("片長").matcher(sentence).find())
		{
			// Reached by any sentence containing 片長 that fit no earlier branch; a title question
			// such as <title>的片長多久 is taken by the movie-content branch first. setLength receives
			// the literal word 片長, not a duration.
			pattern = Pattern.compile("片長");
			matcher = pattern.matcher(sentence);
			while(matcher.find()){
				this.mrecommendation.setLength(matcher.group());
				
				intent.setIndex(ApplicationType.MF001);
				intent.setText(sentence);
				intent.setTopic(TopicType.MOVIE);
				intent.setStructure(StructureType.STATEMENT);
				intent.setApplication("電影資訊");
				intent.setIntention("電影長度");
				intent.setCoreData(mrecommendation);
			}
		}
		/* Travel example: I want to travel to Egypt! */
		else if(Pattern.compile("(Egypt)+").matcher(sentence).find())  {
			// A new Data is built per occurrence and each is set as core data in turn, so the last
			// occurrence is what the intent keeps; its key is the matched text itself.
			pattern = Pattern.compile("(Egypt)+");
			matcher = pattern.matcher(sentence);
			while(matcher.find()){
				Data data = new Data();
				data.setKey(matcher.group());
				
				intent.setIndex(ApplicationType.Travel);
				intent.setText(sentence);
				intent.setTopic(TopicType.TRAVEL);
				intent.setStructure(StructureType.STATEMENT);
				intent.setApplication("旅遊");
				intent.setIntention("旅遊資訊");
				intent.setCoreData(data);
			}
		}
		/* Idiom example: 我想揚眉吐氣 */
		else if(Pattern.compile("(揚眉吐氣)+").matcher(sentence).find())  {
			// Same scheme as the travel branch: one Data per occurrence of the phrase, with the
			// matched text as key.
			pattern = Pattern.compile("(揚眉吐氣)+");
			matcher = pattern.matcher(sentence);
			while(matcher.find()){
				Data data = new Data();
				data.setKey(matcher.group());
				
				intent.setIndex(ApplicationType.Idiom);
				intent.setText(sentence);
				intent.setTopic(TopicType.EDUCATION);
				intent.setStructure(StructureType.STATEMENT);
				intent.setApplication("成語");
				intent.setIntention("Idiom");
				intent.setCoreData(data);
			}
		}
		/* ALICE APPLICAITON Movement Action Suggestion */
		else if (Pattern.compile("(快點|點)+.*(鋪克牌|油漆)+").matcher(sentence).find())  {
			// Action words and target words go into the same Data; at each position (快點|點)+ tries
			// 快點 before 點, so 快點 is recorded whole when present.
			Data data = new Data();
			pattern = Pattern.compile("(快點|點)+");
			matcher = pattern.matcher(sentence);
			while(matcher.find()){
				data.setAction(matcher.group());
			}
			pattern = Pattern.compile("(鋪克牌|油漆)+");
			matcher = pattern.matcher(sentence);
			while(matcher.find()){
				data.setKey(matcher.group());
			}	
			intent.setIndex(ApplicationType.Alice);
			intent.setText(sentence);
			intent.setTopic(TopicType.EDUCATION);
			intent.setStructure(StructureType.STATEMENT);
			intent.setApplication("Alice Agent");
			intent.setIntention("Action");
			intent.setCoreData(data);
		}
		else if (Pattern.compile("(快點|點)+.*(鋪克牌|油漆)+").matcher(sentence).find())  {
			Data data = new Data();
			pattern = Pattern.compile("(快點|點)+");
			matcher = pattern.matcher(sentence);
			while(matcher.find()){
				data.setAction(matcher.group());
			}
			pattern = Pattern.compile("(鋪克牌|油漆)+");
			matcher = pattern.matcher(sentence);
			while(matcher.find()){
				data.setKey(matcher.group());
			}	
			intent.setIndex(ApplicationType.Alice);
			intent.setText(sentence);
			intent.setTopic(TopicType.EDUCATION);
			intent.setStructure(StructureType.STATEMENT);
			intent.setApplication("Alice Agent");
			intent.setIntention("Action");
			intent.setCoreData(data);
		}
		
		
		
		// Returns the intent field itself rather than a copy, so every call on the same instance
		// hands back the same object.
		return this.intent;
	}
	
	/**
	 * Ten keyword groups are tested in a fixed order and each hit overwrites both type and word,
	 * so the last group that hits decides. A sentence with both 哪 and 嗎 ends as YES_NO with 嗎. If
	 * no group hits, the question keeps whatever a new Question holds.
	 */
	public void QuestionMatcher(){
		//QuestionType:Question Word
		pattern = Pattern.compile("哪一個|哪些|哪");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.WH);
			this.question.setQuestionWord(matcher.group());
		}
		// This group contains bare 怎, which also hits inside 怎麼; the how group below runs later
		// and replaces it, so 怎麼樣 ends as 怎麼 because that alternative is listed before 怎麼樣.
		pattern = Pattern.compile("何以|為什麼|怎|幹什麼|為啥|為何|為甚麼|幹嘛|幹嗎|幹麼|何必|怎麼說|憑什麼");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.WH);
			this.question.setQuestionWord(matcher.group());
		}
		pattern = Pattern.compile("何在|何處|哪兒|哪裡");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.WH);
			this.question.setQuestionWord(matcher.group());
		}
		pattern = Pattern.compile("誰");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.WH);
			this.question.setQuestionWord(matcher.group());
		}
		// Both spellings are stored as 什麼. A sentence ending in 是什麼時候 first records 什麼 here, then
		// the when group below overwrites it with 什麼時候.
		pattern = Pattern.compile("什麼|甚麼");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.WH);
			this.question.setQuestionWord("什麼");
		}
		pattern = Pattern.compile("如何|怎麼|怎麼樣|怎樣");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.WH);
			this.question.setQuestionWord(matcher.group());
		}
		pattern = Pattern.compile("何時|哪時|幾時|什麼時候");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.WH);
			this.question.setQuestionWord(matcher.group());
		}
		//how 
		pattern = Pattern.compile("多少|多久|多高|多重");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.TWO_INTERROGATIVE);
			this.question.setQuestionWord(matcher.group());
		}
		
		pattern = Pattern.compile("有沒有|是不是");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.YES_NO);
			this.question.setQuestionWord(matcher.group());
		}
		pattern = Pattern.compile("是否|有否|嗎|呢");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			this.question.setQuestionType(QuestionType.YES_NO);
			this.question.setQuestionWord(matcher.group());
		}
	}

    /**
     * The first device word found is normalised through Coverter.termNormalization; 平板電腦 is listed
     * before 平板, so the full phrase is captured when present.
     */
    public void ComputerType()
    {
        pattern = Pattern.compile("筆電|桌機|平板電腦|Notebook|NB|DeskTop|Pad|平板");
        matcher = pattern.matcher(sentence);
        if (matcher.find())
        {
            this.crecommendation.setType(Coverter.termNormalization(matcher.group()));
        }
    }
	
    /**
     * One Price object is shared by all eight steps and re-set on the recommendation after each
     * hit, so the last step that fires decides the index, and fields a later step does not touch
     * keep earlier values. Steps run in order: bare amount, budget, prefix less-than, suffix
     * less-than, prefix greater-than, suffix greater-than, range, fuzzy.
     */
    public void ComputerPrice()
    {
        Price p = new Price();
        //塊元單獨出現，未明說price的意義。
        pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(塊|元|左右|上下)+");
        matcher = pattern.matcher(sentence);
        if (matcher.find())
        {
            System.out.println("PxC0A02001:"+matcher.group());
            // A bare amount counts as EQUAL only if no qualifier sits directly before or after it.
            // In 價格不超過二萬元 the match 二萬元 is preceded by 不超過, so it is skipped and the less-than
            // step records it instead.
            if (!sentence.contains("低於"+matcher.group())&&!sentence.contains("不超過"+matcher.group())&&!sentence.contains("高於"+matcher.group())&&!sentence.contains(matcher.group()+"以下")&&!sentence.contains(matcher.group()+"以上")&&!sentence.contains(matcher.group()+"到")&&!sentence.contains(matcher.group()+"至")){
				p.setIndex(NUMBERICAL.EQUAL);
				// The whole match, unit included, goes to numberNormalization; the second array
				// slot is 0 for every non-range index.
				p.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
				this.crecommendation.setPrice(p);  
			}
        }
        //預算
        pattern = Pattern.compile("預算.*?[0-9兩一二三四五六七八九十百千萬Kk]+");
        matcher = pattern.matcher(sentence);
        while(matcher.find()){
			System.out.println("PxC0A02002:"+matcher.group());
            p.setIndex(NUMBERICAL.EQUAL);
            //只抽取出數字部分
            p.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group().replaceAll("[^0-9一兩二三四五六七八九十百千萬Kk]",""))), 0});
            this.crecommendation.setPrice(p);
        }
		//less than
        pattern = Pattern.compile("(低於|不超過)+[0-9兩一二三四五六七八九十百千萬Kk]+(塊|元)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A02003:"+matcher.group());
            p.setIndex(NUMBERICAL.LESS_THAN);
            p.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setPrice(p);
        }
		//還是less than
		pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(塊|元)+(以內|以下)+");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A02004:"+matcher.group());
            p.setIndex(NUMBERICAL.LESS_THAN);
            p.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setPrice(p);
		}
        //great than
        pattern = Pattern.compile("高於[0-9兩一二三四五六七八九十百千萬Kk]+(塊|元)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A02005:"+matcher.group());
            p.setIndex(NUMBERICAL.GREAT_THAN);
            p.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setPrice(p);
        }
		//other great than
		pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(塊|元)+以上");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A02006:"+matcher.group());
            p.setIndex(NUMBERICAL.GREAT_THAN);
            p.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setPrice(p);
		}
        //range
        pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(到|至)+[0-9兩一二三四五六七八九十百千萬Kk]+(塊|元)+");
        matcher = pattern.matcher(sentence);
        if (matcher.find())
        {
            System.out.println("PxC0A02007:"+matcher.group());
            String[] range = matcher.group().replaceAll("塊|元", "").split("到|至");
            if (range.length == 2)
            {
                p.setIndex(NUMBERICAL.RANGE);
                p.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(range[0])), Integer.valueOf(Coverter.numberNormalization(range[1]))});
                this.crecommendation.setPrice(p);
            }
        }
        //fuzzy
        pattern = Pattern.compile("(便宜|價格低一點|不要太貴)");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A02008:"+matcher.group());
            p.setIndex(NUMBERICAL.FUZZY);
            p.setFuzzy(Coverter.termNormalization(matcher.group()));
            this.crecommendation.setPrice(p);
        }
    }
	
    /**
     * Size follows the price scheme with inch units: one shared Size object, bare EQUAL first,
     * then less-than, greater-than, range and fuzzy steps, the last hit deciding the index.
     */
    public void ComputerSize()
    {
        Size s = new Size();
        //吋單獨出現，未明說吋的意義。
        pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(吋|寸)+");
        matcher = pattern.matcher(sentence);
        if (matcher.find())
        {
            String matchText=matcher.group();
			System.out.println("PxC0A03001:"+matchText);
			// 大小大於14寸 matches 14寸 here, but the sentence contains 大於14寸, so EQUAL is skipped and
			// the prefix greater-than step records it.
			if (!sentence.contains("小於"+matchText)&&!sentence.contains("大於"+matchText)&&!sentence.contains(matchText+"以下")&&!sentence.contains(matchText+"以上")&&!sentence.contains(matchText+"以內")&&!sentence.contains(matchText+"到")&&!sentence.contains(matchText+"至")){
				s.setIndex(NUMBERICAL.EQUAL);
				s.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
				this.crecommendation.setSize(s);
			}
        }
        //less than
        pattern = Pattern.compile("小於[0-9兩一二三四五六七八九十百千萬Kk]+(吋|寸)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A03002:"+matcher.group());
            s.setIndex(NUMBERICAL.LESS_THAN);
            s.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setSize(s);
        }
		//還是less than
		pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(吋|寸)+(以下|以內)+");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A03003:"+matcher.group());
			s.setIndex(NUMBERICAL.LESS_THAN);
			s.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
			this.crecommendation.setSize(s);
		}
        //great than
        pattern = Pattern.compile("大於[0-9兩一二三四五六七八九十百千萬Kk]+(吋|寸)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A03004:"+matcher.group());
            s.setIndex(NUMBERICAL.GREAT_THAN);
            s.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setSize(s);
        }
		//other great than
		pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(吋|寸)+以上");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A03005:"+matcher.group());
			s.setIndex(NUMBERICAL.GREAT_THAN);
            s.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setSize(s);
		}
	    //range
        pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(到|至)+[0-9兩一二三四五六七八九十百千萬Kk]+(吋|寸)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A03006:"+matcher.group());
            String[] range = matcher.group().replaceAll("吋|寸", "").split("到|至");
            if (range.length == 2)
            {
                s.setIndex(NUMBERICAL.RANGE);
                s.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(range[0])), Integer.valueOf(Coverter.numberNormalization(range[1]))});
                this.crecommendation.setSize(s);
            }
        }
        //fuzzy
        pattern = Pattern.compile("(小一點|大一點|不要太大)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A03007:"+matcher.group());
            s.setIndex(NUMBERICAL.FUZZY);
            s.setFuzzy(Coverter.termNormalization(matcher.group()));
            this.crecommendation.setSize(s);
        }
    }
	
    /**
     * Weight follows the same scheme; its bare-amount check also looks for 到/至 on both sides of
     * the match, so in 2到3公斤 the bare match 3公斤 is preceded by 到 and skipped.
     */
    public void ComputerWeight()
    {
        Weight w = new Weight();
        //kg單獨出現，未明說kg的意義。
        pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(Kg|公斤|KG)+");
        matcher = pattern.matcher(sentence);
        if (matcher.find())  {
			String matchText=matcher.group();
			if (!sentence.contains("低於"+matchText) && !sentence.contains("小於"+matchText) && !sentence.contains("高於"+matchText) && !sentence.contains("大於"+matchText) && !sentence.contains(matchText+"以上") && !sentence.contains(matchText+"以內") && !sentence.contains(matchText+"以下") && !sentence.contains("到"+matchText) && !sentence.contains(matchText+"到") && !sentence.contains("至"+matchText) && !sentence.contains(matchText+"至")) {
				System.out.println("PxC0A04001:"+matcher.group());
				w.setIndex(NUMBERICAL.EQUAL);
				w.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
				this.crecommendation.setWeight(w);
			}
        }
        //less than
        pattern = Pattern.compile("(低於|小於)+[0-9兩一二三四五六七八九十百千萬Kk]+(Kg|公斤|KG)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
			System.out.println("PxC0A04002:"+matcher.group());
            w.setIndex(NUMBERICAL.LESS_THAN);
            w.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setWeight(w);
        }
		//還是less than
		pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(Kg|公斤|KG)+(以內|以下)+");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A04003:"+matcher.group());
			w.setIndex(NUMBERICAL.LESS_THAN);
			// The suffix step removes Latin unit spellings before normalising, so 3KG以下 is passed
			// on as 3以下.
			w.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group().replaceAll("kg|KG|Kg", ""))), 0});
            this.crecommendation.setWeight(w);
		}
        //great than
        pattern = Pattern.compile("(高於|大於)+[0-9兩一二三四五六七八九十百千萬Kk]+(Kg|公斤|KG)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A04004:"+matcher.group());
            w.setIndex(NUMBERICAL.GREAT_THAN);
            w.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setWeight(w);
        }
		//other great than
		pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(Kg|公斤|KG)+以上");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A04005:"+matcher.group());
            w.setIndex(NUMBERICAL.GREAT_THAN);
            w.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setWeight(w);
		}
        //range
        pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(到|至)+[0-9兩一二三四五六七八九十百千萬Kk]+(Kg|公斤|KG)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A04006:"+matcher.group());
            String[] range = matcher.group().replaceAll("Kg|公斤", "").split("到|至");
			System.out.println("range[0]:"+Integer.valueOf(Coverter.numberNormalization(range[0])));
			System.out.println("range[1]:"+Integer.valueOf(Coverter.numberNormalization(range[1])));
            if (range.length == 2)
            {
                w.setIndex(NUMBERICAL.RANGE);
                w.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(range[0])), Integer.valueOf(Coverter.numberNormalization(range[1]))});
                this.crecommendation.setWeight(w);
            }
        }
        //fuzzy
        pattern = Pattern.compile("(重量輕|輕一點|重一點|不要太輕)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A04007:"+matcher.group());
            w.setIndex(NUMBERICAL.FUZZY);
            w.setFuzzy(Coverter.termNormalization(matcher.group()));
            this.crecommendation.setWeight(w);
        }
    }
	
    /**
     * Hard disk steps need 硬碟 or 容量 inside the same match, before the number in most steps and
     * after it in the second. Because .* is greedy, a match runs from the first keyword to the
     * last number and unit that fit, and that whole text is handed to numberNormalization.
     */
    public void ComputerHD()
    {
        HardDisk hd = new HardDisk();
        //G,T單獨出現，未明說容量的意義。
        pattern = Pattern.compile("(硬碟|容量)+.*[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+");
        matcher = pattern.matcher(sentence);
        if (matcher.find())
        {
			String matchText=matcher.group();
            System.out.println("PxC0A05001:"+matchText);
			// Besides the qualifiers used for price, this check also looks for 介於 before the
			// match, which is the keyword the range step relies on.
			if (!sentence.contains("大於"+matchText)&&!sentence.contains("小於"+matchText)&&!sentence.contains("介於"+matchText)&&!sentence.contains(matchText+"以內")&&!sentence.contains(matchText+"以上")&&!sentence.contains(matchText+"以下")&&!sentence.contains(matchText+"到")&&!sentence.contains(matchText+"至")){
				hd.setIndex(NUMBERICAL.EQUAL);
				hd.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
				this.crecommendation.setHd(hd);
			}
        }
		// Number-first form: in …750G的硬碟容量… this matches 750G的硬碟容量 and stores EQUAL; the first
		// step needed the keyword before the number and so found nothing.
		pattern=Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+.*(硬碟|容量)+");
		matcher= pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A05002:"+matcher.group());
			hd.setIndex(NUMBERICAL.EQUAL);
			hd.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
			this.crecommendation.setHd(hd);
		}
        //great than
        pattern = Pattern.compile("(硬碟|容量)+.*大於[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A05003:"+matcher.group());
            hd.setIndex(NUMBERICAL.GREAT_THAN);
            hd.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setHd(hd);
        }
		//other great than
		pattern = Pattern.compile("(硬碟|容量)+.*[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+以上");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
            System.out.println("PxC0A05004:"+matcher.group());
            hd.setIndex(NUMBERICAL.GREAT_THAN);
            hd.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setHd(hd);
		}
        //less than
        pattern = Pattern.compile("(硬碟|容量)+.*小於[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A05005:"+matcher.group());
            hd.setIndex(NUMBERICAL.LESS_THAN);
            hd.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setHd(hd);
        }
		//還是less than
		pattern = Pattern.compile("(硬碟|容量)+.*[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+(以下|以內)+");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A05006:"+matcher.group());
			hd.setIndex(NUMBERICAL.LESS_THAN);
            hd.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setHd(hd);
		}
        //range
        pattern = Pattern.compile("(硬碟|容量)+.*介於[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+(到|至)+[0-9兩一二三四五六七八九十百千萬Kk]+(G|g|T)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A05007:"+matcher.group());
            String[] range = matcher.group().replaceAll("G|g|T", "").split("到|至");
            if (range.length == 2)
            {
                hd.setIndex(NUMBERICAL.RANGE);
                hd.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(range[0])), Integer.valueOf(Coverter.numberNormalization(range[1]))});
                this.crecommendation.setHd(hd);
            }
        }
        //fuzzy
        pattern = Pattern.compile("(硬碟大一點|容量大一點)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A05008:"+matcher.group());
            hd.setIndex(NUMBERICAL.FUZZY);
            hd.setFuzzy(Coverter.termNormalization(matcher.group()));
            this.crecommendation.setHd(hd);
        }
    }
	
    /**
     * RAM follows the hard-disk shape, with Ram or 記憶體 required before the number in most steps
     * and G/g as the unit.
     */
    public void ComputerRAM()
    {
        Ram r = new Ram();
        //G單獨出現，未明說G的意義。
        pattern = Pattern.compile("(Ram|記憶體)+.*[0-9兩一二三四五六七八九十百千萬Kk]+(G|g)+");
        matcher = pattern.matcher(sentence);
        if (matcher.find())
        {
            String matchText=matcher.group();
            // Comparison words before the number fall inside the greedy match, so 大於, 小於, 到 and 至
            // are looked for in the match text, while 以上/以下/以內 follow the unit and are looked for
            // in the sentence.
            if (!matchText.contains("大於") && !matchText.contains("小於") && !sentence.contains(matchText+"以上") && !sentence.contains(matchText+"以下") && !sentence.contains(matchText+"以內") && !matchText.contains("到") && !matchText.contains("至"))
            {
                System.out.println("PxC0A06001:"+matcher.group());
                r.setIndex(NUMBERICAL.EQUAL);
                r.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
                this.crecommendation.setRam(r);
            }
        }
        // Number-first form; it needs an uppercase G and the exact spelling Ram after it.
        pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+G.*Ram");
        matcher = pattern.matcher(sentence);
        while (matcher.find()) {
            System.out.println("PxC0A06002:"+matcher.group());
            r.setIndex(NUMBERICAL.EQUAL);
            r.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setRam(r);
        }
		//great than
		pattern = Pattern.compile("(Ram|記憶體)+.*大於[0-9兩一二三四五六七八九十百千萬Kk]+(G|g)+");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A06003:"+matcher.group());
			r.setIndex(NUMBERICAL.GREAT_THAN);
			r.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
			this.crecommendation.setRam(r);
		}
		//other great than or less than
		pattern = Pattern.compile("(Ram|記憶體)+.*[0-9兩一二三四五六七八九十百千萬Kk]+(G|g)+(以上|以下)+");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A06004:"+matcher.group());
			// One pattern covers both suffixes, and the last two characters pick the index: 以下
			// gives LESS_THAN, 以上 gives GREAT_THAN.
			r.setIndex(matcher.group().endsWith("以下") ? NUMBERICAL.LESS_THAN : NUMBERICAL.GREAT_THAN);
			r.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setRam(r);
		}
        //less than
        pattern = Pattern.compile("(Ram|記憶體)+.*小於[0-9兩一二三四五六七八九十百千萬Kk]+(G|g)+以內");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A06005:"+matcher.group());
            r.setIndex(NUMBERICAL.LESS_THAN);
            r.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(matcher.group())), 0});
            this.crecommendation.setRam(r);
        }
        //range
        pattern = Pattern.compile("(Ram|記憶體)+.*[0-9兩一二三四五六七八九十百千萬Kk]+(G|g)+(到|至)+[0-9兩一二三四五六七八九十百千萬Kk]+(G|g)+");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A06006:"+matcher.group());
            String[] range = matcher.group().replaceAll("G|g", "").split("到|至");
            if (range.length == 2)
            {
                r.setIndex(NUMBERICAL.RANGE);
                r.setRange(new int[]{Integer.valueOf(Coverter.numberNormalization(range[0])), Integer.valueOf(Coverter.numberNormalization(range[1]))});
                this.crecommendation.setRam(r);
            }
        }
        //fuzzy
        pattern = Pattern.compile("RAM大一點");
        matcher = pattern.matcher(sentence);
        while (matcher.find())
        {
            System.out.println("PxC0A06007:"+matcher.group());
            r.setIndex(NUMBERICAL.FUZZY);
            r.setFuzzy(Coverter.termNormalization(matcher.group()));
            this.crecommendation.setRam(r);
        }
    }
	
    /**
     * Only the first hit is kept and normalised. Alternatives written with a leading space match
     * only after a space, so in WindowsXP with no space nothing fits at the W and the scan goes on
     * to find XP.
     */
    public void ComputerOS()
    {
		pattern=Pattern.compile("Windows7| Windows8| WindowsXP|Win7|Win8|XP|Android|安卓| HomeBasic| XP-Table| Premium|Business|XP-PRO|XP-MCE|Vista-Business");
		matcher=pattern.matcher(sentence);
		if(matcher.find()){
			System.out.println("PxC0A07001:"+matcher.group());
			this.crecommendation.setOs(Coverter.termNormalization(matcher.group()));
		}
    }
	
    /**
     * The first listed CPU word found is stored as written, without normalisation.
     */
    public void ComputerCPU()
    {
		pattern=Pattern.compile("單核心|雙核心|四核心|八核心|i3|i5|i7");
		matcher=pattern.matcher(sentence);
		if(matcher.find()){
			System.out.println("PxC0A08001:"+matcher.group());
			this.crecommendation.setCpu(matcher.group());//e.g: i5
		}
    }
	
    /**
     * The match is an optional run of 不用/不要/不須/沒有/有 followed by a graphics-card word. Starting
     * with 沒有 or containing 不用/不須/不要 gives 無; starting with 有, or a bare card word with no 不,
     * gives 有. Example: 不須獨立顯卡 contains 不須, so 無; 有獨立顯卡 gives 有.
     */
    public void ComputerGC()
    {
		pattern = Pattern.compile("(不用|不要|不須|沒有|有)*(獨顯|獨立顯示|獨立顯卡)+");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			System.out.println("PxC0A09001:"+matcher.group());
			if (!matcher.group().startsWith("沒有")&&(matcher.group().startsWith("有")|(Pattern.compile("獨顯|獨立顯示|獨立顯卡").matcher(sentence).find()&&!matcher.group().contains("不")))){
				this.crecommendation.setGraphicscard("有");
			} else if(matcher.group().contains("不用")|matcher.group().contains("不須")|matcher.group().contains("不要")|matcher.group().startsWith("沒有")) {
				this.crecommendation.setGraphicscard("無");
			} else if(matcher.group().isEmpty()){
				this.crecommendation.setGraphicscard("NONE");
			}
		}
    }
	
    /**
     * The same idea for optical drives: a negation word in the match gives 無, otherwise 有. CDROM
     * is listed before CD, so it is captured whole; 不須光碟機 gives 無.
     */
    public void ComputerCD()
    {
		pattern = Pattern.compile("(不用|不要|不須|有)*(光碟機|CDROM|CD)+");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			System.out.println("PxC0A10001:"+matcher.group());
			if(matcher.group().contains("不用")|matcher.group().contains("不須")|matcher.group().contains("不要")){
				this.crecommendation.setCdrom("無");
			} else if(matcher.group().isEmpty()) {
				 this.crecommendation.setCdrom("NONE");
			} else {
				this.crecommendation.setCdrom("有");
			}
		}
    }
	
    /**
     * 6cell is stripped of its unit and trimmed to 6 before normalisation; only the first match is
     * read.
     */
    public void ComputerBatteery()
    {
		pattern = Pattern.compile("[0-9兩一二三四五六七八九十百千萬Kk]+(cell|Cell)");
		matcher = pattern.matcher(sentence);
		if(matcher.find()){
			System.out.println("PxC0A11001:"+matcher.group());
			this.crecommendation.setBattery(Coverter.numberNormalization(matcher.group().replaceAll("cell|Cell", "").trim()));
		}
    }
	
    /**
     * Every usage word is collected in sentence order with repeats kept, and the list is set even
     * when empty, so interests are set on every call.
     */
    public void ComputerInterest()
    {
		List<String> interests = new ArrayList<String>();
		pattern = Pattern.compile("上網|文書處理|玩遊戲|寫程式");
		matcher = pattern.matcher(sentence);
		while(matcher.find()){
			System.out.println("PxC0A12001:"+matcher.group());
			interests.add(matcher.group());
		}
		this.crecommendation.setInterests(interests);
    }

    /**
     * Re-tests the nine shapes the movie-content branch accepted, in the same order. Each hit sets
     * the matching info code (MI01 to MI09) and passes every listed title to setTitle, so when two
     * shapes fit, the later code is the last one set. patternMatching ignores the return value and
     * attaches the content field directly.
     */
    public Content MovieContent() {
        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是[什麼]+(類型|分類)*的電影");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI01");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是(哪一年|什麼時候)*(上映|上演)*(拍|導|拍攝|執導|演|演出|上演|寫|寫出|撰寫)+的");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI02");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是[哪個]+(國家|地區)*的電影");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI03");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "是[在哪裡]+(拍|演)*的");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI04");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的(片長|演)*[多久]+");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI05");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的[首映日]+是(哪一天|什麼時候)*");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI06");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的[分級]+是(什麼|哪一種)*");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI07");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的(評分|分數)*是(多少|幾分)*");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI08");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+" +
                "的(劇情|內容)*是[什麼]+");
        matcher = pattern.matcher(sentence);
        if (matcher.find()) {
            this.content.setInfoIndex("MI09");
            pattern = Pattern.compile("(地心引力|龍貓|心之谷|鐵達尼號|臥虎藏龍|大亨小傳|駭客任務|少林足球|實習大叔|情書|甜蜜蜜|侏儸紀公園|星際大戰|神隱少女|怪獸大學|末日之戰|少年Pi的奇幻旅程|賈伯斯傳|愛在希臘午夜時)+");
            matcher = pattern.matcher(sentence);
            while (matcher.find()) {
                this.content.setTitle(matcher.group());
            }
        }

        return content;
    }
	
    public void showResult(Intention intention){
        // Casts core data to the holder type that patternMatching stores for each index, so a new
        // branch needs a matching case here; NONE and any index without a case fall to default and
        // print nothing.
        switch(intention.getIndex()){
            case MA001:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication()
                        + ", 電影名稱:[" + ((Creator) intention.getCoreData()).getTitle()
                        +"], 創作者類型:[" + ((Creator) intention.getCoreData()).getType() +"]");
                break;
            case MA011:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() +
                        ", 電影名稱:["+ ((Creator) intention.getCoreData()).getTitle() + ", 行為:[" + ((Creator) intention.getCoreData()).getAction() +"]" +
                        ", 創作者名字:[" + ((Creator) intention.getCoreData()).getName() +"]");
                break;
            case MB001:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() +
                        ", InfoIndex:[" + ((Content) intention.getCoreData()).getInfoIndex() + "]" +
                        ", 電影名稱:[" + ((Content) intention.getCoreData()).getTitle() + "]");
                break;
            case MD001:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication()
                        + ", 比較電影名稱:" + ((MovieRecommendation) intention.getCoreData()).getTitles());
                break;
            case MD002:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication()
                        + ", 電影種類:[" + ((MovieRecommendation) intention.getCoreData()).getGrene()
                        + "], 演員姓名:[" + ((MovieRecommendation) intention.getCoreData()).getActor()
                        + "], 戲院名稱:[" + ((MovieRecommendation) intention.getCoreData()).getTheatherName() + "]");
                break;
            case ME001:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() + ", 電影種類:["
                        + ((MovieRecommendation) intention.getCoreData()).getGrene() + "]");
                break;
            case MF001:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() + ", 電影屬性:["
                        + ((MovieRecommendation) intention.getCoreData()).getLength() + "]");
                break;
            case Travel:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() + ", Travel Location:" + ((Data) intention.getCoreData()).getKey());
                break;
            case Idiom:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() + ", Idiom:" + ((Data) intention.getCoreData()).getKey());
                break;
            case Alice:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() + ", User Action:" + ((Data) intention.getCoreData()).getAction() + ", Target:" + ((Data) intention.getCoreData()).getKey());
                break;

            case CR:
                // Computer results delegate their formatting to each holder's toPrint.
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication() + ", " + ((ComputerRecommendation) intention.getCoreData()).toPrint());
                break;
            case CS:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication()
                        + ", " + ((ComputerService) intention.getCoreData()).toPrint());
                break;
            case CC:
                System.out.println("Intention:" + intention.getIntention() + ", QuestionType:" + intention.getApplication()
                        + ", " + ((ComputerConcept) intention.getCoreData()).toPrint());
                break;
            default:
                break;
        }
    }
    
    /**
     * Builds a new map on every call; keys are the consecutive strings 1 to 16, which lets main's
     * counting loop fetch each entry with String.valueOf(i+1).
     */
    public static Map<String, String> loadMoiveExamples() {
        Map<String, String> result = new HashMap<String, String>();
        result.put("1", "請推薦早上十點國賓戲院周潤發演的冒險類型的電影");
        result.put("2", "龍貓,怪獸大學哪一部比較好看");
        result.put("3", "神隱少女是什麼類型的電影");
        result.put("4", "甜蜜蜜是哪一年拍的");
        result.put("5", "實習大叔是哪個國家的電影");
        result.put("6", "臥虎藏龍是在哪裡拍的");
        result.put("7", "怪獸大學的片長多久");
        result.put("8", "賈伯斯傳的首映日是什麼時候");
        result.put("9", "請推薦早上十點國賓戲院周潤發演的冒險類型的電影");
        result.put("10", "愛在希臘午夜時的分級是哪一種");
        result.put("11", "侏儸紀公園的評分是多少?");
        result.put("12", "少年Pi的奇幻旅程的劇情是什麼");
        result.put("13", "請問張震是不是有演臥虎藏龍");
        result.put("14", "心之谷是宮崎駿拍的作品嗎");
        result.put("15", "誰是鐵達尼號的導演");
        result.put("16", "駭客任務的演員有哪些");
        return result;
    }
    
    /**
     * Keys 1 to 26. Samples 1 to 20 each pair a request word with a device word and so take the
     * recommendation branch; 21 to 24 carry fault words and reach the service branch; 25 and 26
     * reach the concept branch.
     */
    public static Map<String, String> loadComputerExamples() {
        Map<String, String> result = new HashMap<String, String>();
        result.put("1", "我想要一台20000元雙核心的電腦");
        result.put("2", "請推薦一台便宜的筆電可以玩遊戲跟上網");
        result.put("3", "我想要一台二萬到三萬元間的筆電大小不要太大");
        result.put("4", "我想買台電腦價格不超過二萬元重量小於2公斤並且要能玩遊戲跟上網");
        result.put("5", "我想找一台平板重量輕大小不要太大適合帶出門上網");
        result.put("6", "我想找一台便宜點並可以寫程式的桌機主要會放在宿舍使用");
        result.put("7", "我想要一台有獨立顯卡大約20000塊的Win8筆電重量介於2到3公斤大小大於14寸可以玩遊戲跟上網及寫程式");
        result.put("8", "有沒有推薦的Win7電腦配有i5的CPU獨立顯卡不須光碟機");
        result.put("9", "我想要找一台適合我的筆電大概35000左右14吋重量小於3公斤 配備i5的CPU且750G的硬碟容量6cell的電池 作業系統希望是Win7的不須獨立顯卡跟光碟機 主要用來寫程式");
        result.put("10", "請介紹一台可以玩遊戲的筆電便宜一點就好了 最好是四核心有獨顯的然後不用光碟機");
        result.put("11", "媽媽想買一台平板大概15000左右 螢幕大一點 重量小於2公斤 主要是用來上網用的");
        result.put("12", "爸爸想要一台筆電30000塊以下都可以 然後重量3KG以下 大小大概12吋 ");
        result.put("13", "有沒有推薦的桌機預算大概20000主要是用來玩遊戲");
        result.put("14", "請幫忙推薦一台可以玩遊戲的筆電大概12到14吋 預算20000元左右重量不要太重");
        result.put("15", "我想要一台2到3公斤的電腦大概20000元以內 希望不要太大然後有獨立顯卡");
        result.put("16", "想買一台100元的Pad有推薦的嗎");
        result.put("17", "我想買一台硬碟大一點的筆電最好是四核心的預算兩萬元");
        result.put("18", "我朋友請我幫忙推薦他一台筆電他的大概30000元然後希望有獨立顯卡玩遊戲能順一點 因為她是資工系所以需要寫程式");
        result.put("19", "我是一個喜歡玩遊戲的學生我的預算20000至30000元請推薦適合我的電腦類型不拘");
        result.put("20", "我要一台便宜一點小一點重量輕一點可以上網的平板電腦");
        result.put("21", "我的筆電沒有畫面");
        result.put("22", "我的桌機好像壞了");
        result.put("23", "我的電腦有問題");
        result.put("24", "我的銀幕沒有畫面了");
        result.put("25", "我想知道快取記憶體是甚麼");
        result.put("26", "什麼是中央處理器");

        return result;
    }
	/**
	 * Console loop that runs until the user enters 4; each pass builds a fresh IntentMatcher for
	 * one sentence, runs patternMatching, then showResult on the result.
	 */
	public static void main(String[] args) throws IOException, DocumentException {
		

		Scanner scanner = new Scanner(System.in);
		
		while (true) {
			System.out.println("請選擇應用程式：");
			System.out.println("1. Movie Application");
			System.out.println("2. Computer Recommedation Application");
			System.out.println("3. User Input");
			System.out.println("4. Exit");
			String query = scanner.nextLine();
			if (query.equals("4")) {
				return;
			} else if (query.equals("1")) {
				// The example map is rebuilt for size() and for every get in this loop, because
				// loadMoiveExamples constructs a new map on each call.
				for (int i = 0; i < loadMoiveExamples().size(); i++) {
					System.out.println((i+1) + ". " + loadMoiveExamples().get(String.valueOf(i+1)));
				}
				System.out.println("請選擇電影測試例句:");
				String option = scanner.nextLine();
				// A key outside 1 to 16 makes get return null, and the echo line below then prints
				// null.
				String input = loadMoiveExamples().get(option);
				System.err.println("您選擇的例句為: " + input);
				
				IntentMatcher im=new IntentMatcher(input);
				Intention intention = im.patternMatching();
				im.showResult(intention);
				
			} else if (query.equals("2")) {
				for (int i = 0; i < loadComputerExamples().size(); i++) {
					System.out.println((i+1) + ". " + loadComputerExamples().get(String.valueOf(i+1)));
				}
					
				System.out.println("請選擇電腦推薦測試例句:");
				String option = scanner.nextLine();
				String input = loadComputerExamples().get(option);
				System.err.println("您選擇的例句為: " + input);
				
				IntentMatcher im=new IntentMatcher(input);
				Intention intention = im.patternMatching();
				im.showResult(intention);	
				
			} else if (query.equals("3")) {
				// Option 3 takes the next whole input line as the sentence, with no menu of
				// samples.
				String input = scanner.nextLine();
				System.out.println("您選擇的例句為: " + input);
				
				IntentMatcher im=new IntentMatcher(input);
				Intention intention = im.patternMatching();
				im.showResult(intention);	
					
			} else {
				// Any other entry prints this prompt and the loop shows the menu again.
				System.out.println("請確認您的輸入是否正確?!");
			}
		}
	}

}
