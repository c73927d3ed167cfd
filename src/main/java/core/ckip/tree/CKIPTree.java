/*
 * Builds a tree of Node objects from a bracketed parse string, in which a phrase is written as
 * role:POS( ... ), siblings are separated by "|" and a leaf is role:POS:token or POS:token, and
 * then queries that tree to pull out a subject, predicate and object. The constructor is the only
 * place the tree is built. Most queries then walk it breadth-first from Root, and the
 * level-bounded searches rely on that order to stop early. Leaves get a 1-based index and
 * first_character_index in reading order, which getTokens, getSubject and getObject use to order
 * or filter them. getSPO ties the pieces together: searchVerb finds the main verb, getSubject and
 * getObject collect the leaves before and after it, and main runs this over parallel key, value
 * and answer files.
 */
package core.ckip.tree;

import core.ckip.datastructure.Obj;
import core.ckip.datastructure.PhraseMap;
import core.ckip.datastructure.SPO;
import core.ckip.datastructure.Sentence;
import core.ckip.datastructure.Subject;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.apache.commons.collections4.map.MultiValueMap;
import org.dom4j.DocumentException;

/**
 * Holds the root of the parsed tree and the deepest leaf level; the tree is only built in the
 * constructor and is only read by the other methods.
 */
public class CKIPTree  implements Serializable{
	
	private static final long serialVersionUID = -7034300139505941500L;

	/**
	 * ONLY restricts a level-bounded search to nodes exactly at the given level; ALL accepts
	 * matches at every level from the root down to and including it.
	 */
	public enum ActionType {
		ONLY, ALL;
	}
	
	/**
	 * Root of the tree, named by the text before the first "(" and the starting point of the
	 * search and display walks.
	 */
	private Node Root = null;
	/**
	 * Level of the deepest leaf, taken as its parent's level plus one whenever a leaf is added;
	 * stays 0 if the string holds no leaves.
	 */
	private int maxLevel;
	/**
	 * The raw parse string passed to the constructor, kept unchanged.
	 */
	public String parsingStr;

	/**
	 * Consumes remainStr one bracket at a time, with currentNode tracking the phrase being filled:
	 * text up to a "(" holds siblings that come before a new phrase, and text up to a ")" holds
	 * the last children of the current phrase. Trace for S(agent:NP(Head:Nhaa:我)|Head:VC2:喜歡): the
	 * root is S, "agent:NP" opens NP, "Head:Nhaa:我" becomes leaf 1, and ")" returns to S with
	 * token 我. Then "|Head:VC2:喜歡" yields an empty piece that is skipped plus leaf 2, giving S the
	 * token 我喜歡.
	 */
	public CKIPTree(String parsing)
        throws DocumentException, IOException {
		// index numbers leaves from 1 in reading order; first_character_index is the 1-based
		// offset of each leaf's token in the concatenated sentence, e.g. 我 at 1 and 喜歡 at 2.
		int index = 1;
		int first_character_index = 1;
		
		this.parsingStr=parsing;
		// The string must contain "(" or substring fails; the remainder starts at that bracket, so
		// the first pass reads an empty sibling list and only steps past it.
		this.Root = new Node(parsing.substring(0, parsing.indexOf("(")));
		String remainStr = parsing.substring(parsing.indexOf("("),
				parsing.length());

		Node currentNode = Root;
		while (remainStr.length() != 0) {
			// Take the closing branch when the next bracket is a ")" or no "(" remains: the pieces
			// before it are the last children of currentNode.
			if ((!remainStr.contains("("))
					|| (remainStr.indexOf('(') >= remainStr.indexOf(')'))) {
				// An empty piece, as produced by a leading "|" or by two adjacent closing
				// brackets, splits to a single empty string and is ignored by the checks below.
				String[] tmpStr = CutSameLevelNode(remainStr.substring(0,
						remainStr.indexOf(')')));
				remainStr = remainStr.substring(remainStr.indexOf(')') + 1);
				for (String nodeStr : tmpStr) {
					String[] nodeDetail = CutNodeData(nodeStr);
					// One non-empty part is a bare label: it becomes a child and the new current
					// node, with the literal "null" passed first where the three-part case passes
					// the role.
					if ((nodeDetail.length == 1)
							&& (!nodeDetail[0].equals(""))) {
						currentNode.addChildren(new Node("null", nodeDetail[0],
								currentNode));
						currentNode = currentNode.children.get(currentNode.children.size() - 1);
					} else if (nodeDetail.length == 2) {
						// Two parts are ambiguous: if the first is a known semantic role they are
						// role:POS of a new phrase, otherwise they are POS:token of a leaf with no
						// role.
						if (!isSemantic(nodeDetail[0])) {
							currentNode.addChildren(new Node("null",
                                    nodeDetail[0], nodeDetail[1], currentNode, index, first_character_index));
							// Appending the leaf's token lets each phrase node's token grow into
							// the text it covers; the offset and index advance only for leaves.
							currentNode.updateToken(currentNode.token + nodeDetail[1]);
							first_character_index += nodeDetail[1].length();
							index++;
							// Leaves sit one level below currentNode, so maxLevel ends as the
							// deepest leaf's level.
							maxLevel = currentNode.level + 1 > maxLevel ? currentNode.level + 1: maxLevel;
						} else {
							currentNode.addChildren(new Node(nodeDetail[0],
									nodeDetail[1], currentNode));
							currentNode = currentNode.children.get(currentNode.children
									.size() - 1);
						}
					} else if (nodeDetail.length == 3) {
						// Three parts are role:POS:token and always make a leaf.
						currentNode.addChildren(new Node(nodeDetail[0],
								nodeDetail[1], nodeDetail[2], currentNode, index, first_character_index));
						currentNode.updateToken(currentNode.token + nodeDetail[2]);
						first_character_index += nodeDetail[2].length();
						index++;
						maxLevel = currentNode.level + 1 > maxLevel ? currentNode.level + 1: maxLevel;
					}
				}
				// closing a bracket: pass the collected token up and return to the parent
				if (currentNode.level != 0) {
					// The finished phrase text is appended after the parent's earlier leaves,
					// keeping the parent's token in sentence order; level 0 is treated as the
					// root, which is never left.
					currentNode.parent.updateToken(currentNode.parent.token + currentNode.token);
					currentNode = currentNode.parent;
				}
			} else {
				// Opening branch: pieces before "(" are earlier siblings, and the last piece is
				// normally the role:POS of the phrase the bracket opens, which becomes currentNode
				// before its contents are read.
				String[] tmpStr = CutSameLevelNode(remainStr.substring(0, remainStr.indexOf('(')));
				remainStr = remainStr.substring(remainStr.indexOf('(') + 1);
				for (String nodeStr : tmpStr) {
					String[] nodeDetail = CutNodeData(nodeStr);
					if ((nodeDetail.length == 1)
							&& (!nodeDetail[0].equals(""))) {
						currentNode.addChildren(new Node("null", nodeDetail[0],
								currentNode));
						currentNode = currentNode.children.get(currentNode.children.size() - 1);
					} else if (nodeDetail.length == 2) {
						if (!isSemantic(nodeDetail[0])) {
							currentNode.addChildren(new Node("null",
									nodeDetail[0], nodeDetail[1],
									currentNode, index, first_character_index));
							currentNode.updateToken(currentNode.token + nodeDetail[1]);
							first_character_index += nodeDetail[1].length();
							index++;
							maxLevel = currentNode.level + 1 > maxLevel ? currentNode.level + 1
									: maxLevel;
						} else {
							currentNode.addChildren(new Node(nodeDetail[0],
									nodeDetail[1], currentNode));
							currentNode = currentNode.children.get(currentNode.children.size() - 1);
						}
					} else if (nodeDetail.length == 3) {
						currentNode.addChildren(new Node(nodeDetail[0],
								nodeDetail[1], nodeDetail[2], currentNode, index, first_character_index));
						currentNode.updateToken(currentNode.token + nodeDetail[2]);
						first_character_index += nodeDetail[2].length();
						index++;
						maxLevel = currentNode.level + 1 > maxLevel ? currentNode.level + 1 : maxLevel;
					}
				}
			}
		}
	}
	
	/**
	 * Breadth-first walk over every node, returning each one whose accumulated token equals the
	 * argument exactly; a phrase and its single leaf can both match, e.g. NP and its leaf 我.
	 */
	public List<Node> searchToken(String token)
    {

        Queue<Node> queue = new LinkedList<Node>();
        List<Node> nodeArray = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.token.equals(token))
             {
                 nodeArray.add(tmpNode);
             }
             if(tmpNode.children!=null){
               for(int i=0;i<tmpNode.children.size();i++){
            	   queue.offer(tmpNode.children.get(i));
               }
             }
        }
        return nodeArray;
    }
    
    
    /**
     * Relies on children being one level below their parent, so breadth-first order yields
     * non-decreasing levels and the first node deeper than level ends the loop. A match needs both
     * role and POS non-null and equal to the arguments.
     */
    public List<Node> searchSemanticAndPOS(ActionType action, String semantic_role,String POS, int level)
    {

        Queue<Node> queue = new LinkedList<Node>();
        List<Node> nodeArray = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.level>level)
             {
            	 break;
             }
             else
             {
            	 // With ONLY, a shallower node falls into the else branch, where the ALL test
            	 // rejects it.
            	 if((action==ActionType.ONLY && tmpNode.level == level))
	             {
	            	 if(tmpNode.semantic_role!=null && tmpNode.POS!=null && tmpNode.semantic_role.equals(semantic_role) && tmpNode.POS.equals(POS))
	            	 {
	            		 nodeArray.add(tmpNode);
	            	 }
	             }
            	 else
	             {
	            	 if(action==ActionType.ALL && tmpNode.semantic_role!=null && tmpNode.POS!=null && tmpNode.semantic_role.equals(semantic_role) && tmpNode.POS.equals(POS))
	            	 {
	            		 nodeArray.add(tmpNode);
	            	 }
	             }
            }
        
               if(tmpNode.children!=null){
                 for(int i=0;i<tmpNode.children.size();i++){
                     queue.offer(tmpNode.children.get(i));
                 }
               }
        }
        return nodeArray;
    }
    


    /**
     * Same level-bounded breadth-first search as searchSemanticAndPOS, matching on the semantic
     * role alone.
     */
    public List<Node> searchSemanticRole(ActionType action, String semantic_role, int level)
    {

        Queue<Node> queue = new LinkedList<Node>();
        List<Node> nodeArray = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.level>level)
             {
                 break;
             }
             else
             {
           	     if((action==ActionType.ONLY && tmpNode.level == level))
	             {
	            	 if(tmpNode.semantic_role!=null && tmpNode.semantic_role.equals(semantic_role))
	            	 {
	            		 nodeArray.add(tmpNode);
	            	 }
	             }
           	else
             {
            	        if(action==ActionType.ALL && tmpNode.semantic_role!=null && tmpNode.semantic_role.equals(semantic_role))
            	        {
            		        nodeArray.add(tmpNode);
            	        }
                }
            }
        
               if(tmpNode.children!=null){
                 for(int i=0;i<tmpNode.children.size();i++){
                     queue.offer(tmpNode.children.get(i));
                 }
               }
        }
        return nodeArray;
    }

    /**
     * Unlike the level-bounded searches, visits the whole tree and keeps nodes that carry a
     * semantic role and whose token equals the argument.
     */
    public List<Node> searchSemanticByToken(String token)
    {
        Queue<Node> queue = new LinkedList<Node>();
        List<Node> nodeArray = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.semantic_role!=null && tmpNode.token.equals(token))
             {
            	 nodeArray.add(tmpNode);
             }
        
               if(tmpNode.children!=null){
                 for(int i=0;i<tmpNode.children.size();i++){
                     queue.offer(tmpNode.children.get(i));
                 }
               }
        }
        return nodeArray;
    }
    
    /**
     * Level-bounded breadth-first search matching on POS alone; nodes without a POS never match.
     */
    public List<Node> searchPOS(ActionType action, String POS, int level)
    {
        Queue<Node> queue = new LinkedList<Node>();
        List<Node> nodeArray = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
            tmpNode = queue.poll();
            
            if(tmpNode.level>level)
            {
                break;
            }
            else
            {
            	if((action==ActionType.ONLY && tmpNode.level == level))
	            {
	            	if(tmpNode.POS!=null && tmpNode.POS.equals(POS))
	            	{
	            		nodeArray.add(tmpNode);
	            	}
	            }
            	else
	            {
            		if(action==ActionType.ALL && tmpNode.POS!=null && tmpNode.POS.equals(POS))
            		{
            			nodeArray.add(tmpNode);
            		}
	            }
            }
                          
              if(tmpNode.children!=null){
                for(int i=0;i<tmpNode.children.size();i++){
                    queue.offer(tmpNode.children.get(i));
                }
              }
        }
        return nodeArray;
    }

    /**
     * Finds predicate heads, nodes whose role is "Head" and whose POS starts with "V", within the
     * level limit; getSPO and DisplaySemantic call it with ONLY and level 1 to get the verbs
     * directly under the root.
     */
    public List<Node> searchVerb(ActionType action, int level)
    {

        Queue<Node> queue = new LinkedList<Node>();
        List<Node> nodeArray = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.level>level)
             {
                 break;
             }
             else
             {
            	 if((action==ActionType.ONLY && tmpNode.level == level))
	             {
	            	 if(tmpNode.POS!=null && tmpNode.semantic_role.equals("Head") && tmpNode.POS.startsWith("V"))
	            	 {
	            		 nodeArray.add(tmpNode);
	            	 }
	             }
            	 else
	             {
	            	 if(action==ActionType.ALL && tmpNode.semantic_role!=null && tmpNode.POS!=null && tmpNode.semantic_role.equals("Head") && tmpNode.POS.startsWith("V"))
	            	 {
	            		 nodeArray.add(tmpNode);
	            	 }
	             }
             }
        
               if(tmpNode.children!=null){
                 for(int i=0;i<tmpNode.children.size();i++){
                     queue.offer(tmpNode.children.get(i));
                 }
               }
        }
        return nodeArray;
    }
    
    public int GetMaxLevel() {
        return this.maxLevel;
    }

    /**
     * Prints the main verb and every other leaf as role={token} lines in sentence order. The verb
     * goes into the opening brace only when exactly one level-1 verb exists, and leaves whose
     * token equals any main verb's token are left out.
     */
    public void DisplaySemantic()
    {
    	StringBuilder content = new StringBuilder();
    	List<Node> mainVerb = this.searchVerb(ActionType.ONLY, 1);
    	if(mainVerb.size()==1)
    	{	
    		System.out.println("{" + mainVerb.get(0).token + ":");
    	}
    	else
    	{
    		System.out.println("{");
    	}
    	
    	tokens:
    	for(Node N: this.getTokens())
    	{
    		for(Node V: mainVerb)
    		{
    			if(N.token.equals(V.token))
    			{
    				continue tokens;
    			}
    		}
    			
    		content.append("\t" + N.semantic_role + "={" + N.token + "},\r\n");
    	}
    	// Cuts the trailing ",\r\n" of the last entry; Math.max keeps the cut at 0 when nothing
    	// was appended.
    	System.out.println(content.toString().substring(0,Math.max(content.length()-3,0)));
    	System.out.println("}");
    }
    
    /**
     * Collects LEAF nodes below the given node in breadth-first order, not sentence order;
     * getTokens gives sentence order.
     */
    public List<Node> getLeafNodes(Node root) {
    	Queue<Node> queue = new LinkedList<Node>();
        List<Node> leafNodes = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.type == Node.NodeType.LEAF)
             {
            	 leafNodes.add(tmpNode);
             }
        
               if(tmpNode.children!=null)
               {
            	 for(int i=0;i<tmpNode.children.size();i++)
            	 {
            		 queue.offer(tmpNode.children.get(i));
            	 }
               }
        }
        return leafNodes;
    }
    
    
    /**
     * Prints each leaf in breadth-first order together with its index and character offset.
     */
    public void DisplayLeaf()
	        throws IOException
    {
    	Queue<Node> queue = new LinkedList<Node>();
    	Node tmpNode;
    	queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.type == Node.NodeType.LEAF)
             {
            	 System.out.println("Level:" + tmpNode.level + ", Semantic Role:" + tmpNode.semantic_role
			                 + ", POS:" + tmpNode.POS + ", Token:" + tmpNode.token + ",Index:" + tmpNode.index
			                 + ",First_Character_Index:" + tmpNode.first_character_index);
             }
        
             if(tmpNode.children!=null){
               for(int i=0;i<tmpNode.children.size();i++){
                   queue.offer(tmpNode.children.get(i));
               }
             }
       }
    }

    /**
     * Prints every node level by level, including phrase nodes whose token is the joined text of
     * their leaves.
     */
    public void DisplayTree()
	        throws IOException {

        Queue<Node> queue = new LinkedList<Node>();
        Node tmpNode;
        
        queue.offer(Root);

        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             System.out.println("Level:" + tmpNode.level + ", Semantic Role:" + tmpNode.semantic_role
			                 + ", POS:" + tmpNode.POS + ", Token:" + tmpNode.token + ",Index:" + tmpNode.index);
             if(tmpNode.children!=null){
               for(int i=0;i<tmpNode.children.size();i++){
                   queue.offer(tmpNode.children.get(i));
               }
             }
        }
    }
    
    /**
     * Collects leaves breadth-first, then stores each at position index - 1, turning traversal
     * order into sentence order. This depends on leaf indices running from 1 to the leaf count
     * without gaps, as the constructor assigns them. The result is a fixed-size list backed by the
     * array.
     */
    public List<Node> getTokens() {
    	Queue<Node> queue = new LinkedList<Node>();
        List<Node> tokens = new ArrayList<Node>();
        Node tmpNode;
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             if(tmpNode.type == Node.NodeType.LEAF)
             {
            	 tokens.add(tmpNode);
             }
        
               if(tmpNode.children!=null)
               {
            	 for(int i=0;i<tmpNode.children.size();i++)
            	 {
            		 queue.offer(tmpNode.children.get(i));
            	 }
               }
        }
        
        Node[] tmpTokens = new Node[tokens.size()];
        
        // order the leaves by their sentence position
        for(Node node: tokens)
        {
        	if (node.type == Node.NodeType.LEAF) {
                tmpTokens[node.index - 1] = node;
        	}
        }
        return Arrays.asList(tmpTokens);
       
    }
    
    /**
     * Sorts nodes whose POS is NP, VP, PP or GP, compared case-insensitively, into the matching
     * PhraseMap list, each node into at most one. The MultiValueMap gathers each phrase's text
     * under its label only so it can be printed.
     */
    public PhraseMap getPhraseMap()
    {
    	MultiValueMap<String, String> map = new MultiValueMap<String, String>();
    	Queue<Node> queue = new LinkedList<Node>();
        PhraseMap phrase = new PhraseMap();
        Node tmpNode;
        
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             
             if(tmpNode.POS!=null && tmpNode.POS.equalsIgnoreCase("NP"))
             {
            	 phrase.nounPhrase.add(tmpNode);
            	 map.put("NP", tmpNode.token);
             }
             else if(tmpNode.POS!=null && tmpNode.POS.equalsIgnoreCase("VP"))
             {
            	 phrase.verbPhrase.add(tmpNode);
            	 map.put("VP", tmpNode.token);
             }
             else if(tmpNode.POS!=null && tmpNode.POS.equalsIgnoreCase("PP"))
             {
            	 phrase.prepositionPhrase.add(tmpNode);
            	 map.put("PP", tmpNode.token);
             }
             else if(tmpNode.POS!=null && tmpNode.POS.equalsIgnoreCase("GP"))
             {
            	 phrase.geographicPhrase.add(tmpNode);
            	 map.put("GP", tmpNode.token);
             }
            	 
        
               if(tmpNode.children!=null)
               {
            	 for(int i=0;i<tmpNode.children.size();i++)
            	 {
            		 queue.offer(tmpNode.children.get(i));
            	 }
               }
        }
        
        System.out.println("####PhraseMap:" + map);
        return phrase;
    }
    
    /**
     * Collects subject leaves, those with an index below the first predicate's, filtered by where
     * they sit in the tree and then sorted back into sentence order; predicates must not be empty,
     * since element 0 is read.
     */
    public List<Node> getSubject(List<Node> predicates) {
    	Queue<Node> queue = new LinkedList<Node>();
        List<Node> subjectNodes = new ArrayList<Node>();
        Node tmpNode;
        final Node beginPredicate = predicates.get(0);
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             
             // The strict comparison also excludes the predicate leaf itself.
             if(tmpNode.type == Node.NodeType.LEAF && tmpNode.index < beginPredicate.index)
             {
            	 // First rule: a leaf inside a noun phrase counts unless an ancestor has role
            	 // property, location or theme, or an ancestor's POS contains "‧的".
            	 if(isPOSChild(tmpNode,"NP") && !isSemanticRoleChild(tmpNode,"property") && !isSemanticRoleChild(tmpNode,"location") && !isSemanticRoleChild(tmpNode,"theme"))
            	 {
            		 if(!isPOSChild(tmpNode,"‧的"))
            		 {
            			 subjectNodes.add(tmpNode);
            			 System.out.println("#1:" + tmpNode.token);
            		 }

            	 }
            	 else if(isSemanticRoleChild(tmpNode,"theme"))
            	 {
            		 // Second rule, for leaves under a theme ancestor: quantifiers, Ndab-prefixed
            		 // POS values and leaves under a "‧的" ancestor are dropped, and a leaf whose
            		 // own role is property is also dropped when its POS is Ndc.
            		 if(tmpNode.semantic_role.equalsIgnoreCase("property"))
            		 {
            			 if( !tmpNode.POS.equalsIgnoreCase("Ndc") && !tmpNode.semantic_role.equalsIgnoreCase("quantifier") &&
                		         !tmpNode.POS.startsWith("Ndab") && !isPOSChild(tmpNode,"‧的") )
		                 {
		            		 subjectNodes.add(tmpNode);
		            		 System.out.println("#2-1:" + tmpNode.token);
		            	 }
            		 }
            		 else if( !tmpNode.semantic_role.equalsIgnoreCase("quantifier") &&
            		          !tmpNode.POS.startsWith("Ndab") && !isPOSChild(tmpNode,"‧的") )
	                 {
	            		 subjectNodes.add(tmpNode);
	            		 System.out.println("#2-2:" + tmpNode.token);
	            	 }
            	 }
            	 else if(!tmpNode.token.equalsIgnoreCase("有") && !tmpNode.semantic_role.equalsIgnoreCase("property") && !tmpNode.semantic_role.equalsIgnoreCase("time") && 
            			 !tmpNode.semantic_role.equalsIgnoreCase("deontics") && !tmpNode.semantic_role.equalsIgnoreCase("epistemics") && !tmpNode.semantic_role.equalsIgnoreCase("quantifier") &&
            			 !tmpNode.semantic_role.equalsIgnoreCase("degree") && !tmpNode.semantic_role.equalsIgnoreCase("evaluation") && !tmpNode.semantic_role.equalsIgnoreCase("frequency") && 
            			 !isSemanticRoleChild(tmpNode,"location"))
            	 {
            		 // Third rule, for the remaining leaves: keep any except the token "有", leaves
            		 // whose role is one of the listed roles such as time or degree, and leaves
            		 // under a location ancestor.
            		 subjectNodes.add(tmpNode);
            		 System.out.println("#3:" + tmpNode.token);
            	 }
             } 
        	 	
        
               if(tmpNode.children!=null)
               {
            	 for(int i=0;i<tmpNode.children.size();i++)
            	 {
            		 queue.offer(tmpNode.children.get(i));
            	 }
               }
        }
        
        // Breadth-first collection puts shallower leaves first, so sorting by index restores
        // reading order, e.g. indices 3, 1, 2 come back as 1, 2, 3.
        Collections.sort(subjectNodes, new Comparator<Node>(){
            @Override
            public int compare(Node n1, Node n2) {
            	return n1.index-n2.index;
            }
        });	
        return subjectNodes;
    }
    
    /**
     * Counterpart of getSubject for the part after the last predicate: keeps leaves inside a noun
     * phrase, or whose role is not in the excluded list, and drops any leaf under a location
     * ancestor; predicates must not be empty.
     */
    public List<Node> getObject(List<Node> predicates) {
    	Queue<Node> queue = new LinkedList<Node>();
        List<Node> objectNodes = new ArrayList<Node>();
        Node tmpNode;
        final Node endPredicate = predicates.get(predicates.size() - 1);
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             
             if(tmpNode.type == Node.NodeType.LEAF && tmpNode.index > endPredicate.index)
             {
            	 if(isPOSChild(tmpNode,"NP") && !isSemanticRoleChild(tmpNode,"location"))
            	 {
            			objectNodes.add(tmpNode);
            	 }
            	 else if( !tmpNode.semantic_role.equalsIgnoreCase("property") && !tmpNode.semantic_role.equalsIgnoreCase("time") && !tmpNode.semantic_role.equalsIgnoreCase("deontics") &&
            			  !tmpNode.semantic_role.equalsIgnoreCase("particle") && !tmpNode.semantic_role.equalsIgnoreCase("aspect") && !tmpNode.semantic_role.equalsIgnoreCase("DE") 
            			  && !tmpNode.semantic_role.equalsIgnoreCase("manner") && !isSemanticRoleChild(tmpNode,"location"))
                 {
                		objectNodes.add(tmpNode);
            	 }
             } 
        	 	
        
               if(tmpNode.children!=null)
               {
            	 for(int i=0;i<tmpNode.children.size();i++)
            	 {
            		 queue.offer(tmpNode.children.get(i));
            	 }
               }
        }
        
        Collections.sort(objectNodes, new Comparator<Node>(){
            @Override
            public int compare(Node n1, Node n2) {
            	return n1.index-n2.index;
            }
        });	
        return objectNodes;
    }
    
    /**
     * Walks up through parents and returns true if any ancestor strictly between the node and the
     * root has a POS containing the argument as a substring, so "NP" also matches longer labels
     * that contain it. Neither the node's own POS nor the root's is checked.
     */
    public Boolean isPOSChild(Node node, String POS) {
    	
    	if(node.parent.type== Node.NodeType.ROOT)
    	{
    		return false;
    	}
    	else
    	{
    		if(node.parent.POS.contains(POS))
    		{
    			return true;
    		}
    		else
    		{
    			return this.isPOSChild(node.parent, POS);
    		}
    	}
    	
    }
    
    /**
     * Same upward walk as isPOSChild, but compares each ancestor's semantic role for
     * case-insensitive equality rather than containment.
     */
    public Boolean isSemanticRoleChild(Node node, String semantic_role) {
    	
    	if(node.parent.type== Node.NodeType.ROOT)
    	{
    		return false;
    	}
    	else
    	{
    		if(node.parent.semantic_role.equalsIgnoreCase(semantic_role))
    		{
    			return true;
    		}
    		else
    		{
    			return this.isSemanticRoleChild(node.parent, semantic_role);
    		}
    	}
    	
    }
    
    

    /**
     * split takes a regular expression, so "|" is escaped; split also drops trailing empty
     * strings, so a piece ending in "|" yields no empty last element.
     */
    private String[] CutSameLevelNode(String data) {
        return data.split("\\|");    
    }

    /**
     * Splits a sibling piece into its role, POS and token parts; the constructor branches on how
     * many parts result.
     */
    private String[] CutNodeData(String data) {
        return data.split(":");
    }

    /**
     * Tells a role:POS phrase header from a POS:token leaf by comparing the first part,
     * case-sensitively, with the fixed role list, which is why both "Head" and "head" appear; any
     * value starting with "DUMMY" also counts.
     */
    private Boolean isSemantic(String data) {
        String special_case = "DUMMY";
        String[] semantic_role = new String[]{"Head", "head", "agent",
                "addition", "alternative", "apposition", "aspect", "avoidance",
                "benefactor", "causer", "companion", "comparison",
                "complement", "condition", "concession", "conclusion",
                "contrast", "conversion", "degree", "deixis", "deontics",
                "duration", "epistemics", "evaluation", "exclusion",
                "experiencer", "frequency", "goal", "hypothesis", "imperative",
                "inclusion", "instrument", "interjection", "listing",
                "location", "manner", "negation", "nominal", "particle",
                "possessor", "predication", "property", "purpose",
                "quantifier", "quantity", "range", "reason", "recipient",
                "rejection", "restriction", "result", "selection", "source",
                "standard", "target", "theme", "time", "topic", "uncondition",
                "whatever"};

        for (String role : semantic_role) {
            if (data.equals(role)) {
                return true;
            }
        }
        if (data.startsWith(special_case)) {
            return true;
        }
        return false;
    }
    
    /**
     * Writes the header line, then every node breadth-first as level - role:POS:token, then a
     * blank line; the writer is neither flushed nor closed here.
     */
    public void TestDisplay(PrintWriter out, String in) {
    	
        Queue<Node> queue = new LinkedList<Node>();
        Node tmpNode;
        
        out.println(in);
        
        queue.offer(Root);
        
        while(!queue.isEmpty()){
             tmpNode = queue.poll();
             out.println(tmpNode.level + " - " + tmpNode.semantic_role + ":" + tmpNode.POS + ":" + tmpNode.token);
             
             if(tmpNode.children!=null){
               for(int i=0;i<tmpNode.children.size();i++){
                   queue.offer(tmpNode.children.get(i));
               }
             }
        }
        out.println();
    }
    
    /**
     * Level-1 verbs form the predicate, and if one of them is "請" or "請問", the level-2 verbs take
     * its place. Subjects and objects are then the leaves before the first and after the last of
     * those verbs. When no verb list remains, a scan for theme and Dh/Dab nodes fills subject and
     * object instead.
     */
    public SPO getSPO()
    {
    	String subject = "";
    	String predicate = "";
    	String object = "";
    	Subject s = new Subject();
    	Obj o = new Obj();
    	// The strings passed here are only initial empty values; the real parts are set through
    	// the setters at the end.
    	SPO spo = new SPO(subject,predicate,object);
    	List<Node> complement = new ArrayList<Node>();
    	List<Node> mainVerb = this.searchVerb(ActionType.ONLY, 1);
    	
    	// With no level-1 verb the predicate is the fixed word "是", and the fallback scan below
    	// fills subject and object.
    	if(mainVerb.size()== 0)
    	{
    		predicate = "是";
    	}
    	
    	for(Node n: mainVerb)
    	{
    		if(n.token.equalsIgnoreCase("請") || n.token.equalsIgnoreCase("請問"))
    		{
    			// Reassigning mainVerb does not disturb the enclosing loop, whose iterator keeps
    			// walking the level-1 list; getSubject and getObject use the new list afterwards.
    			// If that list is empty, the fallback scan runs even though a level-1 verb was
    			// found.
    			mainVerb = this.searchVerb(ActionType.ONLY, 2);
    			for(Node node: mainVerb)
    			{
        		    predicate += node.token;
    			}
    			
    		}
    		else
    		{
    			predicate += n.token;
    		}
    		
    	}
    	
    	if(mainVerb.size()!=0)
    	{
        	List<Node> subjects = this.getSubject(mainVerb);
        	for(Node sub: subjects)
        	{
        		// The 請 and 請問 markers, and a "沒有" tagged as negation, are kept out of the subject
        		// text.
        		if(!sub.token.equalsIgnoreCase("請問") && !sub.token.equalsIgnoreCase("請") && !(sub.token.equals("沒有") && sub.semantic_role.equalsIgnoreCase("negation")))
        		{
        			subject += sub.token;
            	}
        	}
        	List<Node> objects = this.getObject(mainVerb);
        	for(Node obj: objects)
        	{
        		// Complement leaves go to a separate list; the same list is set on the Obj each
        		// time, so it ends up holding all of them.
        		if(obj.semantic_role.equalsIgnoreCase("complement") || this.isSemanticRoleChild(obj, "complement") )
    		    {
    			    complement.add(obj);
    			    o.setComplement(complement);
    		     }
        		else
        		{
        			// A goal leaf with a verbal POS extends the predicate rather than the object;
        			// any other goal leaf is object text.
        			if(obj.semantic_role.equalsIgnoreCase("goal"))
    			    {
        				if(obj.POS.startsWith("V"))
        				{
        					predicate += obj.token;
        				}
        				else
        				{
        					object += obj.token;
        				}
    			    }
        			else
        			{
        				object += obj.token;
        			}
               }
        	}
    	}
    	else
    	{
    		// Fallback: each match overwrites the previous one, so the last theme node met
    		// breadth-first becomes the subject and the last node with POS Dh or Dab becomes the
    		// object.
    		Queue<Node> queue = new LinkedList<Node>();
            Node tmpNode;
            
            queue.offer(Root);
            
            while(!queue.isEmpty()){
                 tmpNode = queue.poll();
        		
        		if(tmpNode.semantic_role!=null &&  tmpNode.semantic_role.equalsIgnoreCase("theme"))
        		{
        			subject = tmpNode.token;
        		}
        			
            	if(tmpNode.POS!=null && ( tmpNode.POS.equalsIgnoreCase("Dh") || tmpNode.POS.equalsIgnoreCase("Dab")) )
            	{
            		object = tmpNode.token;
            	}
        		       
                   if(tmpNode.children!=null){
                     for(int i=0;i<tmpNode.children.size();i++){
                         queue.offer(tmpNode.children.get(i));
                     }
                   }
            }	
    		
    	}
    	
    	s.setText(subject);
    	o.setText(object);
    	spo.setSubject(s);
    	spo.setPredicate(predicate);
    	spo.setObject(o);
    	
    	return spo;
    }
    
    
    /**
     * Reads the files key, value and answer in parallel, one sentence, its parse string and its
     * expected answer per line, and stops when any of them runs out. Only the first CKIP sentence
     * of each Sentence is analysed, and its parts are printed next to the expected answer.
     */
    public static void main(String args[]) 
            throws DocumentException, IOException
    {
    	Sentence s;
    	String text;
    	String parsing;
    	String answer;
    	
    	
    	try(
	    	BufferedReader key = new BufferedReader(new FileReader("key"));
	    	BufferedReader value = new BufferedReader(new FileReader("value"));
	        BufferedReader answers = new BufferedReader(new FileReader("answer")))
    	{
	        
	    	// The && chain reads value only after key gave a line, and answers only after value
	    	// did.
	    	while((text=key.readLine())!=null && (parsing=value.readLine())!=null && (answer=answers.readLine())!=null)
	    	{
	    		s = new Sentence(text,parsing);
	    		System.out.println("Text:" + text);
	    		
	    		SPO spo = s.getCkipSentences().get(0).getSPO();
	    			
				System.out.println("Subject:" + spo.getSubject().getText());
				System.out.println("Predicate:" + spo.getPredicate());
				System.out.println("Object:" + spo.getObject().getText());
				System.out.println("Complement:" + spo.getObject().getComplementText());
				System.out.println("Answer:" + answer);
	    		
	    		
	    		System.out.println();	
	    	}
	    	
	    	
    	}
    	catch(EOFException e)
    	{
    		// readLine reports end of file by returning null rather than by this exception; other
    		// IOExceptions leave main through its throws clause.
    		e.printStackTrace();
    	}
    	
    	
    	
    }
    



}
