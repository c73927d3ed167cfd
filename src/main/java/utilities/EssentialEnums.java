/*
 * Holds sets of named constants as nested enums inside a serializable class that has no fields or
 * methods of its own, so each set is reached as EssentialEnums followed by the enum name.
 */
package utilities;

import java.io.Serializable;

public class EssentialEnums implements Serializable {
	/**
	 * Fixed so that serialized instances still load after the class changes; altering it makes
	 * older serialized data fail to deserialize.
	 */
	private static final long serialVersionUID = 8634641583691417914L;

	public enum ApplicationType {
		NONE, MA001, MA011, MB001, MD001, MD002, ME001, MF001, Travel, Idiom, Alice, CR, CS, CC
	};

	public enum NUMBERICAL {
		GREAT_THAN, EQUAL, LESS_THAN,RANGE,FUZZY,NONE
	};
	
	public enum OPINTIONTargetType {
		CHOICE,
		PEOPLE,LOCATION,TIME
	};

	public enum QuestionType {
		YES_NO, RHETORICAL, POSITIVE_NEGATIVE, TAG, WH,OPINTION,TWO_INTERROGATIVE,TELLME,COMPLEX
	}

	public enum StructureType {
		STATEMENT, INTERROGATIVE
	}
	
	public enum TWO_INTERROGATIVETargetType {
		PEOPLE,
		LOCATION,TIME,QUANTITY,DEGREE
	};

	public enum TopicType {
		MOVIE, COMPUTER, STORY, MEDICAL, SCIENCE, MINDING, WEATHER, LIFE, HOBBY, COMMUNICATION, SPORT, SOCIETY, EDUCATION, BUSINESS, TRAVEL
	}

	public enum WHTargetType {
		REASON_POSITIVE, REASON_NEGATIVE, LOCATION, PEOPLE, THING, WAY, CONDITION, MEANS, TIME
	};

	public enum YES_NOTargetType {
		ABILITY, WILLINGNESS, NORMAL
	};
}
