/*
 * Accumulates one candidate's results: for each opponent id, how many ballots ranked it above
 * (TotVoteW) or below (TotVoteL) that opponent, plus every rank it received. Condorcey calls
 * VoteW, VoteL and addNote during input, then calls makeScores once to derive the wins, the ties
 * and the beaten-id list that cardAllB and allBeaten use.
 */
import java.util.ArrayList;
import java.util.Collections;

class Prop{
	protected String Name;
	protected int NuId;
	protected ArrayList<Integer> TotVoteW,TotVoteL;
	protected ArrayList<Double> Notes;
	protected int NbVict, NbDeuce, NbVD;
	protected ArrayList<Integer> CandBattus, CandDeuce;

	public int getId(){
		return this.NuId;
	}
	public int getV(){
		return this.NbVict;
	}
	public int getD(){
		return this.NbDeuce;
	}
	public int getVD(){
		return this.NbVD;
	}
	public String getName(){
		return Name;
	}
	public ArrayList<Integer> getBattus(){
		return CandBattus;
	}
	public ArrayList<Integer> getDeuce(){
		return CandDeuce;
	}
	public void VoteW(int p){
		int n=this.TotVoteW.get(p);
    this.TotVoteW.set(p,n+1);
  }
	public void VoteL(int p){
		int n=this.TotVoteL.get(p);
    this.TotVoteL.set(p,n+1);
  }
	/**
	 * Sorts the ranks in place and takes the element at size/2, which is the upper middle for an
	 * even count: ranks 1,2,3,4 give 3.
	 */
	public double getMediane(){
		Collections.sort(this.Notes);
		return this.Notes.get(this.Notes.size()/2);
	}
	public void addNote(double note){
		this.Notes.add(note);
	}
	public boolean cardAllB(int card){
		return (CandBattus.size()>=card);
	}
	/**
	 * Walks both ascending lists together, skipping beaten ids below the current outsider, and
	 * fails as soon as an outsider is smaller than the next beaten id, which means it is absent
	 * from CandBattus.
	 */
	public boolean allBeaten(ArrayList<Integer> Rezte){
		int j=0;
		int k=0;
		int sizr=Rezte.size();
		int sizc=CandBattus.size();
		while(j<sizr && k<sizc){
			int ir = Rezte.get(j).intValue();
			int ik = CandBattus.get(k).intValue();
			if(ir==ik){
				j++;
				k++;
			} else if (ik<ir) k++;
			else return false;
		}
		if(j>=sizr) return true;
		return false;
	}
	public void makeScores(){
		this.NbVict=0;
		this.NbDeuce=0;
		String scor = "Le candidat n°"+(char)('A'+this.NuId)+" ("+Name+") bat les n°: ";
		String equa = "   et fait égalité avec les n°: ";
		for(int i=0;i<this.TotVoteW.size();i++){
			if(i!=this.NuId){
				if(this.TotVoteW.get(i)>this.TotVoteL.get(i)) {
					this.NbVict++;
					this.CandBattus.add(i);
					// Share of the decisive ballots won against i, truncated: 7 wins and 3 losses
					// give 70.
					int pourc = this.TotVoteW.get(i)*100/(this.TotVoteW.get(i)+this.TotVoteL.get(i));
					scor+=(char)('A'+i)+" ("+pourc+" %) , ";
				}
				if(this.TotVoteW.get(i).intValue()==this.TotVoteL.get(i).intValue()) {
					this.NbDeuce++;
					this.CandDeuce.add(i);
					equa+=(char)('A'+i)+" , ";
				}
			}
		}
		System.out.println("");
		System.out.println("");
		System.out.println(scor);
		if(this.NbDeuce>0) System.out.println(equa);
		// A win counts two points and a tie one.
		this.NbVD=2*this.NbVict+this.NbDeuce;
		return;
	}
	/**
	 * Opponent slots start at zero, one per candidate including its own id, which makeScores
	 * skips.
	 */
	public Prop(int nb,int nu,String n){
		this.NuId=nu;
		this.Name=n;
		this.TotVoteW=new ArrayList<Integer>(nb);
		this.TotVoteL=new ArrayList<Integer>(nb);
		for(int i=0;i<nb;i++)
			{
				TotVoteL.add(0);
				TotVoteW.add(0);
			}
		this.Notes = new ArrayList<Double>();
		this.CandBattus = new ArrayList<Integer>();
		this.CandDeuce = new ArrayList<Integer>();
		NbVict=0;
		NbDeuce=0;
		NbVD=0;
	}
}
