/*
 * Guesses a sentence's language by counting Latin letters against common CJK ideographs; equal
 * counts print nothing.
 */
package test;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Test {
	public static void main(String[] args) throws Exception
	{
		Pattern eng = Pattern.compile("[A-Za-z]+");
		Pattern cht = Pattern.compile("[\u4e00-\u9fa5]+");
		int ec = 0, cc = 0 ;
		String text = "I am a 學生";
		
		for (int i = 0 ; i < text.length() ; i++)
		{
			// Each character is matched alone, so spaces and punctuation count toward neither
			// side.
			Matcher engm = eng.matcher(String.valueOf(text.charAt(i)));
			Matcher chtm = cht.matcher(String.valueOf(text.charAt(i)));
			if (engm.find())
			{
				ec++;
			}
			if (chtm.find())
			{
				cc++;
			}
		}
		// For the sample, 4 letters beat 2 ideographs, so it prints english sentence.
		if(ec > cc)
		{
			System.out.println("english sentence");
		}
		else if(ec < cc)
		{
			System.out.println("chinese sentence");
		}
	}
}
