/*
 * Gathers one relation: a list of entities, a single predicate and the edges that link them.
 * Entities and edges are added without duplicates. findEdge, getSubject and getObject look up
 * edges by a tag that selects which edge field to compare. The constructor starts with empty lists
 * and an empty Predicate, so lookups on a new object return null and print works at once.
 */
package core.ckip.datastructure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RelationData implements Serializable {
	private List<Entity> Entities;
	
	private Predicate predicate;
	
	private List<Edge> Edges;
	
	public RelationData() {
		this.setEntities(new ArrayList<Entity>());
		this.setPredicate(new Predicate());
		this.setEdges(new ArrayList<Edge>());
	}

	public List<Entity> getEntities() {
		return Entities;
	}

	public void setEntities(List<Entity> entities) {
		Entities = entities;
	}

	public List<Edge> getEdges() {
		return Edges;
	}

	public void setEdges(List<Edge> edges) {
		Edges = edges;
	}
	
	public boolean addEntity(Entity e){
		// contains relies on equals, which neither Entity nor Edge overrides, so only the same
		// object counts as a duplicate and an equal-looking copy is still added.
		if(this.containEntity(e)){
			return false;
		}else{
			return Entities.add(e);
		}
	}
	
	public boolean addEdge(Edge eg){
		if(this.containEdge(eg)){
			return false;
		}else{
			return Edges.add(eg);
		}
	}
	
	public Predicate getPredicate() {
		return predicate;
	}

	public void setPredicate(Predicate predicate) {
		this.predicate = predicate;
	}
	
	public boolean containEntity(Entity entity){
		if(Entities.contains(entity)){
			return true;
		}else{
			return false;
		}
	}

	public boolean containEdge(Edge edge){
		if(Edges.contains(edge)){
			return true;
		}else{
			return false;
		}
	}
	
	public Entity getSubject(){
		// Returns the end entity of the first edge whose syntactic role is Subject, or null if
		// there is none.
		Edge e = findEdge("subject");
		if(e != null){
			return e.getEndNode();
		}else{
			return null;
		}		
	}
	
	public Entity getObject(){
		Edge e = findEdge("object");
		if(e != null){
			return e.getEndNode();
		}else{
			return null;
		}
	}
	
	public Edge findEdge(String tag){
		if(Edges.isEmpty()){
			return null;
		}
		String[] sValidEdge = {"predicate","property","time","location","subject","object"};
		ArrayList<String> validEdgeType = new ArrayList<String>();
		for(int i = 0; i < sValidEdge.length; i++){
			validEdgeType.add(sValidEdge[i]);
		}
		// Example: "Subject" lowercases to index 4, which divides to 2 and is compared against
		// each edge's syntactic role; a tag outside the six names gives -1, and the method returns
		// null.
		int tagType = validEdgeType.indexOf(tag.toLowerCase());
		if(tagType != -1){
			// each pair of tags maps to one edge field: edge type, property type, syntactic role
			tagType = tagType / 2;
			// Edges are scanned in insertion order, and the first match wins.
			for(Edge e:Edges){
				switch(tagType){
					case 0:
						// Here the edge's own type is the receiver, so an edge with a null type
						// throws; the other two cases call equalsIgnoreCase on the tag, so null
						// fields simply fail to match.
						if(e.getEdgeType().equalsIgnoreCase(tag)){
							return e;
						}		
						break;
					case 1:
						if(tag.equalsIgnoreCase(e.getPropertyType())){
							return e;
						}	
						break;
					case 2:
						if(tag.equalsIgnoreCase(e.getSyntactic())){
							return e;
						}	
						break;
				}
			}
		}
		return null;	
	}
	
	public boolean isRefine() {
		if(predicate != null){
			return predicate.isRefine();
		}else{
			return false;
		}
		
	}

	public void print(){
		final String edgeFormat = "\t\t(%s to %s : Edge Type : %s";
		System.out.println("Relation data:{");
		System.out.print("\tEntity List:{ ");
		for(Entity e : Entities){
			System.out.print(e.getValue() + "/" + e.getCategory() +", ");
		}
		System.out.println("}");		
		System.out.print("\tPredicate:{ ");
		System.out.print(predicate.getString() + "/" + predicate.getType() +", ");
		System.out.println("}");
		System.out.println("\tEdge List:{ ");
		for(Edge eg : Edges){
			String edge = String.format(edgeFormat, eg.getStartNode().getString(), eg.getEndNode().getValue(), eg.getEdgeType());
			if(eg.getSyntactic() != null){
				edge += ", Syntactic : " + eg.getSyntactic();
			}
			if(eg.getPropertyType() != null){
				edge += ", Property : " + eg.getPropertyType();
			}
			if(eg.getSemantic() != null){
				edge += ", Semantic : " + eg.getSemantic();
			}
			System.out.println(edge + ")");
		}
		System.out.println("\t}");
		System.out.println("}\n");
	}
}
