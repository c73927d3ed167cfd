package jalvitro.datastructure;

import java.io.Serializable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import utilities.EssentialEnums;

/**
 * Intention is the main research objective in this application.
 */
public class Intention implements Serializable{
	private static final long serialVersionUID = 6343359838793317324L;
	/*
	 * Application Type
	 */
	EssentialEnums.ApplicationType index;

	/*
	 * Text to be analyzed
	 */
	String text;

	/*
	 * Count of Chinese characters in the text
	 */
	int charchaters;

	/*
	 * Text processed by Labeling Model
	 */
	String optimalText;

	/**
	 * Topic from intention identification algorithm
	 */
	EssentialEnums.TopicType topic;
	/**
	 * Sentence type determine by cue word
	 */
	EssentialEnums.StructureType structure;

	/**
	 * Application Chosen in Client Side
	 */
	String application;

	/**
	 * Intention String generated from question answering model
	 */
	String intention;

	/**
	 * Intention String processed by Labeling Model
	 */
	String optimalIntention;
	
	/**
	 * Untyped, so readers must cast to whatever was stored.
	 */
	Object coreData;

	public EssentialEnums.ApplicationType getIndex() {
		return index;
	}

	public void setIndex(EssentialEnums.ApplicationType index) {
		this.index = index;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public int getCharchaters() {
		charchaters = 0;
		// java regex
		String regex = "[\u4e00-\u9fa5]";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = null;
		// Tests one char at a time. A character stored as a surrogate pair is never counted.
		for (int i = 0; i < text.length(); i++) {
			String tmpStr = String.valueOf(text.charAt(i));
			matcher = pattern.matcher(tmpStr);
			if (matcher.find())
				charchaters++;
		}
		return charchaters;
	}

	public void setCharchaters(int charchaters) {
		this.charchaters = charchaters;
	}

	public String getOptimalText() {
		return optimalText;
	}

	public void setOptimalText(String optimalText) {
		this.optimalText = optimalText;
	}

	public EssentialEnums.TopicType getTopic() {
		return topic;
	}

	public void setTopic(EssentialEnums.TopicType topic) {
		this.topic = topic;
	}

	public EssentialEnums.StructureType getStructure() {
		return structure;
	}

	public void setStructure(EssentialEnums.StructureType structure) {
		this.structure = structure;
	}

	public String getApplication() {
		return application;
	}

	public void setApplication(String application) {
		this.application = application;
	}

	public String getIntention() {
		return intention;
	}

	public void setIntention(String intention) {
		this.intention = intention;
	}

	public String getOptimalIntention() {
		return optimalIntention;
	}

	public void setOptimalIntention(String optimalIntention) {
		this.optimalIntention = optimalIntention;
	}

	public Object getCoreData() {
		return coreData;
	}

	public void setCoreData(Object coreData) {
		this.coreData = coreData;
	}

}
