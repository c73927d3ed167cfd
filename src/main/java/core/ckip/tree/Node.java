package core.ckip.tree;

import core.ehownet.datastructure.eHowNet;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import utilities.Extractor;

/**
 * Parse-tree node. A ROOT is its own parent at level 0; the other kinds sit one level below their
 * parent.
 */
public class Node implements Serializable {
	
	private static final long serialVersionUID = -4089223635445302565L;
	
	public static enum NodeType
	{
		ROOT ,NODE , LEAF
	}

	// Node Type
	public NodeType type;
	// Node induced from grammatical semantic role
	public String semantic_role = null;
	// Node POS Type
	public String POS = null;
	// Node Token
	public String token = null;
	// Node Tree Depth
	public int level;
	// Tree Index
	public int index;
	// Character Index
	public int first_character_index;
	// Node Children, 
	public List<Node> children = null;
	public Node parent = null;
	public String category;
	
	//Constructor to initial the tree
	public Node(String POS)
	{
		this.type = NodeType.ROOT;
		this.POS = POS;
		// Walking up parents never reaches null. Stop on type ROOT instead.
		this.parent = this;
		this.level = 0;
		children = new ArrayList<Node>();
		this.token = "";
	}
	
	// Node has multiple children
	public Node(String semantic_role, String POS, Node parent)
	{
		this.type = NodeType.NODE;
		this.semantic_role = semantic_role;
		this.POS = POS;
		this.parent = parent;
		// Root is level 0, its children level 1, and so on.
		this.level = parent.level + 1;
		children = new ArrayList<Node>();
		this.token = "";
	}

	// Node is leaf
	public Node(String semantic_role, String POS, String token, Node parent,int index,int first_character_index) 
			throws IOException
	{
		this.index = index;
		this.first_character_index=first_character_index;
		this.type = NodeType.LEAF;
		this.semantic_role = semantic_role;
		this.POS = POS;
		this.token = token;
		this.level = parent.level + 1;
		this.parent = parent;
		
	}
	
	/**
	 * Add child to this node
	 * @param node child
	 */
	public void addChildren(Node node)
	{
		this.children.add(node);
	}
	
	public void updateToken(String token)
	{
		this.token = token;
	}
	
	
	/**
	 * Each call makes a fresh Extractor query for this token.
	 */
	public List<eHowNet> geteHowNet() throws IOException 
	{
		return new Extractor().queryEHowNet(token);
	}


	public String getCategory() {
		return category;
	}


	public void setCategory(String category) {
		this.category = category;
	}
}
