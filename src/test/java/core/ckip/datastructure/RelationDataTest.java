/*
 * Tests RelationData in two ways. The first test builds a small graph around the predicate 買 and
 * checks which edges and entities the lookups return. The second test writes a CKIPSentence,
 * together with its SPO and an attached relation, through Java serialization and reads it back.
 */
package core.ckip.datastructure;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;

public class RelationDataTest {

	@Test
	public void findEdgeLooksAtTheFieldThatTheTagNames() {
		RelationData relation = new RelationData();
		Predicate buy = new Predicate();
		buy.setString("買");
		Entity me = new Entity();
		Entity notebook = new Entity();
		Entity today = new Entity();
		assertFalse(today.isNamedEntity());

		// The third Edge argument is the edge type. For "Predicate" edges, the syntactic role then
		// picks out the subject or the object.
		Edge subject = new Edge(buy, me, "Predicate");
		subject.setSyntactic("Subject");
		Edge object = new Edge(buy, notebook, "Predicate");
		object.setSyntactic("Object");
		Edge time = new Edge(buy, today, "Property");
		time.setPropertyType("Time");
		relation.addEntity(me);
		// Adding an entity that is already present returns false.
		assertFalse(relation.addEntity(me));
		relation.addEdge(subject);
		relation.addEdge(object);
		relation.addEdge(time);

		assertSame(me, relation.getSubject());
		assertSame(notebook, relation.getObject());
		// The test expects findEdge to ignore case, to match a property type ("Time") as well as
		// an edge type ("Property"), and to return the first edge added when two share a type, as
		// subject and object do here.
		assertSame(time, relation.findEdge("time"));
		assertSame(time, relation.findEdge("Property"));
		assertSame(subject, relation.findEdge("predicate"));
		assertNull(relation.findEdge("location"));
		assertNull(relation.findEdge("agent"));
	}

	@Test
	public void sentenceWithItsSpoAndRelationIsSerialized() throws Exception {
		CKIPSentence sentence = new CKIPSentence("S(agent:NP(Head:Nhaa:我)|Head:VE2:想|goal:VP(Head:VC2:買|theme:NP(Head:Nab:筆電)))");
		// The SPO is computed before writing, so the copy is checked against the same tree.
		sentence.getSPO();
		RelationData relation = new RelationData();
		Entity me = new Entity();
		me.setValue("我");
		Edge subject = new Edge(new Predicate(), me, "Predicate");
		subject.setSyntactic("Subject");
		relation.addEdge(subject);
		sentence.setRelation(relation);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		new ObjectOutputStream(bytes).writeObject(sentence);
		CKIPSentence copy = (CKIPSentence) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// The object covers the whole goal VP, so its text is 買筆電.
		assertEquals("買筆電", copy.getSPO().getObject().getText());
		assertEquals("我", copy.getRelation().getSubject().getValue());
	}
}
