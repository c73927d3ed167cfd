package jalvitro.datastructure.computer;

public abstract class Size extends Number{

	
	@Override
	abstract public int intValue();
	@Override
	abstract public long longValue();
	@Override
	abstract public float floatValue();
	@Override
	abstract public double doubleValue();
}
