/*
 * Labels a link from a Predicate to an Entity with an edge type, an optional property type, a
 * syntactic role and a free semantic label. The three checked setters accept only a fixed set of
 * values, compared without regard to case, and store the argument as passed. On any other value
 * they print a message, keep the old value and return false.
 */
package core.ckip.datastructure;

import java.io.Serializable;

public class Edge implements Serializable {

	private static int serial_id = 0;

	/**
	 * Field initializers run before the constructor body, so each edge takes the counter value
	 * before its own increment: the first edge built gets id 0 and leaves the counter at 1, and
	 * the next edge gets 1.
	 */
	private int id = serial_id;

	private Predicate StartNode;

	private Entity EndNode;

	private String EdgeType;

	private String PropertyType;

	private String Syntactic;

	private String Semantic;

	public Edge() {
		++Edge.serial_id;
	}

	public Edge(Predicate StartNode, Entity EndNode, String EdgeType) {
		++Edge.serial_id;
		// The boolean from setEdgeType is ignored here, so an invalid type leaves EdgeType null.
		this.setStartNode(StartNode);
		this.setEndNode(EndNode);
		this.setEdgeType(EdgeType);
	}

	public Predicate getStartNode() {
		return StartNode;
	}

	public void setStartNode(Predicate startNode) {
		StartNode = startNode;
	}

	public Entity getEndNode() {
		return EndNode;
	}

	public void setEndNode(Entity endNode) {
		EndNode = endNode;
	}

	public String getEdgeType() {
		return EdgeType;
	}

	public boolean setEdgeType(String edgeType) {
		String[] EdgeType = { "Predicate", "Property" };
		for (int j = 0; j < EdgeType.length; j++) {
			if (edgeType.compareToIgnoreCase(EdgeType[j]) == 0) {
				this.EdgeType = edgeType;
				return true;
			}
		}
		System.out.println("Not valid EdgeType: " + edgeType + "for Edge no." + this.id);
		return false;
	}

	public String getPropertyType() {
		return PropertyType;
	}

	public boolean setPropertyType(String propertyType) {
		String[] PropertyType = { "Time", "Location" };
		for (int j = 0; j < PropertyType.length; j++) {
			if (propertyType.compareToIgnoreCase(PropertyType[j]) == 0) {
				this.PropertyType = propertyType;
				return true;
			}
		}
		System.out.println("Not Property Type: " + propertyType + "for Edge no." + this.id);
		return false;
	}

	public String getSyntactic() {
		return Syntactic;
	}

	public boolean setSyntactic(String syntactic) {
		String[] SyntacticType = { "Subject", "Object", "Predicate" };
		for (int j = 0; j < SyntacticType.length; j++) {
			if (syntactic.compareToIgnoreCase(SyntacticType[j]) == 0) {
				this.Syntactic = syntactic;
				return true;
			}
		}
		System.out.println("Not Syntactic Type: " + syntactic + "for Edge no." + this.id);
		return false;
	}

	public String getSemantic() {
		return Semantic;
	}

	public void setSemantic(String semantic) {
		Semantic = semantic;
	}
}
