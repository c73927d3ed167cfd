package core.ckip.datastructure;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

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

		Edge subject = new Edge(buy, me, "Predicate");
		subject.setSyntactic("Subject");
		Edge object = new Edge(buy, notebook, "Predicate");
		object.setSyntactic("Object");
		Edge time = new Edge(buy, today, "Property");
		time.setPropertyType("Time");
		relation.addEntity(me);
		assertFalse(relation.addEntity(me));
		relation.addEdge(subject);
		relation.addEdge(object);
		relation.addEdge(time);

		assertSame(me, relation.getSubject());
		assertSame(notebook, relation.getObject());
		assertSame(time, relation.findEdge("time"));
		assertSame(time, relation.findEdge("Property"));
		assertSame(subject, relation.findEdge("predicate"));
		assertNull(relation.findEdge("location"));
		assertNull(relation.findEdge("agent"));
	}
}
