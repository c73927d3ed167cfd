/*
 * Holds a subject, a predicate string and an object for one sentence.
 */
package core.ckip.datastructure;

import java.io.Serializable;

public class SPO implements Serializable {

	private static final long serialVersionUID = 7526472295622776147L;

	Subject subject;

	String predicate;

	Obj object;

	public SPO() {
	}

	public SPO(String subject, String predicate, String object) {
		// New Subject and Obj holders are made so their text fields can be set directly; the
		// no-argument constructor leaves all three fields null instead.
		this.subject = new Subject();
		this.object = new Obj();
		this.subject.text = subject;
		this.predicate = predicate;
		this.object.text = object;
	}

	public Subject getSubject() {
		return subject;
	}

	public void setSubject(Subject subject) {
		this.subject = subject;
	}

	public String getPredicate() {
		return predicate;
	}

	public void setPredicate(String predicate) {
		this.predicate = predicate;
	}

	public Obj getObject() {
		return object;
	}

	public void setObject(Obj object) {
		this.object = object;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
