package core.ckip.datastructure;

import core.ckip.tree.Node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The phrases of a CKIP tree by type: NP, VP, PP and GP.
 */
public class PhraseMap implements Serializable {

	private static final long serialVersionUID = 1L;

	public List<Node> nounPhrase = new ArrayList<Node>();

	public List<Node> verbPhrase = new ArrayList<Node>();

	public List<Node> prepositionPhrase = new ArrayList<Node>();

	public List<Node> geographicPhrase = new ArrayList<Node>();
}
