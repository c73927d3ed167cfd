/*
 * Pulls plain words out of bracketed parse strings of the form role:tag:word, like the sample in
 * main. WordMap indexes words by tag, SPO splits the sentence around a verb head into subject,
 * predicate and object, and CKIPTokens strips every tag to leave space-separated words.
 */
package utilities;

import core.ckip.datastructure.SPO;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections4.MultiMap;
import org.apache.commons.collections4.map.MultiValueMap;
import org.dom4j.DocumentException;

public class Manipulator {

	public static MultiMap<String, String> WordMap(String parsing) {
		MultiMap<String, String> map = new MultiValueMap<String, String>();

		// Matches pairs such as Nddb:未來 or VH11:積極, so keys are tags; a tag that occurs with
		// several words keeps all of them.
		Pattern pattern = Pattern.compile("[A-Za-z]+[\\p{Punct}]?[0-9]*+\\:[\u4e00-\u9fa5]+");
		Matcher matcher = pattern.matcher(parsing);

		while (matcher.find()) {
			String[] tokens = matcher.group().split(":");
			map.put(tokens[0], tokens[1]);
		}

		return map;
	}

	/*
	 * SPO(subject,predicate,object) tag
	 */
	public static SPO SPO(String parsing) {
		// Needs a verb head with a pipe on each side; in the sample only |Head:VC2:推動| qualifies,
		// since the later VC33 head is followed by a bracket.
		String regex = "\\|Head:V[A-Za-z0-9]+\\:[\u4e00-\u9fa5]+\\|";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(parsing);

		if (matcher.find()) {
			// Split cuts at every match, not just the first found. A head at the very end leaves
			// one piece because trailing empty strings are dropped, and several heads give more
			// than two pieces and an empty SPO.
			String[] pieces = parsing.split(regex);
			if (pieces.length == 1) {
				String subject = pieces[0].replaceAll("[A-Za-z]\\‧[\u4e00-\u9fa5]", "")
						.replaceAll("[A-Za-z0-9]", " ").replaceAll("\\p{Punct}", " ").replaceAll(" +", "").trim();
				String predicate = matcher.group().replaceAll("[A-Za-z]\\‧[\u4e00-\u9fa5]", "")
						.replaceAll("[A-Za-z0-9]", " ").replaceAll("\\p{Punct}", " ").replaceAll(" +", "").trim();
				return new SPO(subject, predicate, "");
			}

			else if (pieces.length == 2) {
				// Tags and punctuation become spaces and then all spaces are deleted, so the
				// sample yields subject 未來我國將積極, predicate 推動 and object 在蘇聯設立商務據點.
				String subject = pieces[0].replaceAll("[A-Za-z]\\‧[\u4e00-\u9fa5]", "")
						.replaceAll("[A-Za-z0-9]", " ").replaceAll("\\p{Punct}", " ").replaceAll(" +", "").trim();
				String predicate = matcher.group().replaceAll("[A-Za-z]\\‧[\u4e00-\u9fa5]", "")
						.replaceAll("[A-Za-z0-9]", " ").replaceAll("\\p{Punct}", " ").replaceAll(" +", "").trim();
				String object = (pieces[1].replaceAll("[A-Za-z]\\‧[\u4e00-\u9fa5]", "").replaceAll("[A-Za-z0-9]", " ")
						.replaceAll("\\p{Punct}", " ")).replaceAll(" +", "").trim();
				return new SPO(subject, predicate, object);
			} else {
				return new SPO("", "", "");
			}

		} else {
			return new SPO("", "", "");
		}
	}
	
	public static String CKIPTokens(String parsing) throws DocumentException {
		// Uses the same cleaning as SPO, but spaces collapse to one instead of vanishing, so the
		// sample becomes 未來 我國 將 積極 推動 在 蘇聯 設立 商務 據點.
		return parsing.replaceAll("•得", "").replaceAll("•的", "").replaceAll("[A-Za-z]\\‧[\u4e00-\u9fa5]", "").replaceAll("[A-Za-z0-9]", " ")
				.replaceAll("\\p{Punct}", " ").replaceAll(" +", " ").trim();
	}

	public static void main(String[] args) throws DocumentException {
		String parsing = "S(time:Nddb:未來|agent:NP(Head:Ncb:我國)|time:Dd:將|manner:VH11:積極|Head:VC2:推動|goal:VP(location:PP(Head:P21:在|DUMMY:NP(Head:Nca:蘇聯))|Head:VC33:設立|theme:NP(property:Nad:商務|Head:Nab:據點)))";
		System.out.println();
	}
}
