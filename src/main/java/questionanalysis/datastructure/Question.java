/*
 * Pairs a question type with the word that decided it; both start null and are set independently,
 * so the caller keeps them consistent.
 */
package questionanalysis.datastructure;

import utilities.EssentialEnums.QuestionType;

/**
 * Question type and the question word that decided it.
 */
public class Question {

	QuestionType questionType;

	String questionWord;

	public QuestionType getQuestionType() {
		return questionType;
	}

	public void setQuestionType(QuestionType questionType) {
		this.questionType = questionType;
	}

	public String getQuestionWord() {
		return questionWord;
	}

	public void setQuestionWord(String questionWord) {
		this.questionWord = questionWord;
	}
}
