/*
 * Keeps a strictly decreasing list of candidate indices and steps it through every such list of
 * the same length, so a caller can test each combination of size indices in turn; getCS returns
 * the indices below n that are not in the list, in ascending order.
 */
import java.util.ArrayList;

class CleSuSets{
	protected ArrayList<Integer> SubSet = new ArrayList<Integer>();
	int size;

	public CleSuSets(int size){
		this.size=size;
		for(int i=0;i<size;i++)
		{
			SubSet.add(this.size-i-1);
		}
	}

	public ArrayList<Integer> getSS(){
		return this.SubSet;
	}

	public ArrayList<Integer> getCS(int n){
		int present;
		ArrayList<Integer> Comp = new ArrayList<Integer>();
		for(int i=0;i<n;i++)
		{
			present=1;
			for(int k=0;k<this.SubSet.size();k++)
			{
				if(SubSet.get(k)==i)
					present=0;
			}
			if(present==1) Comp.add(i);
		}
		return Comp;
	}
	// Moves to the next decreasing combination of indices not above max; false once all are done
	public boolean increment(int t,int max){
		boolean result;
		if(SubSet.get(t)<max) {
				SubSet.set(t,SubSet.get(t)+1);
				return true;
			}
		else {
			if(t<size-1) {
				// When the entry at t is already at max, the next entry is advanced with a bound
				// one lower and this entry is reset just above it; with size 2 and max 4, [4,0]
				// becomes [2,1].
				result=increment(t+1,max-1);
				SubSet.set(t,SubSet.get(t+1)+1);
				return result;
			} else {return false;}
		}
	}
	public void affiche(){
		String result = "";
		for(int i=0;i<size;i++){
			result+=SubSet.get(i);
		}
		System.out.println(result);
		result=" - - ";
		ArrayList<Integer> comp = getCS(5);
		for(int i=0;i<comp.size();i++){
			result+=comp.get(i);
		}
		System.out.println(result);
	}
}
