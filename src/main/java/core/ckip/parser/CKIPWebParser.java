/*
 * Sends a sentence to the parser service and returns its parse tree as plain text. getId must run
 * first: it reads the form token from the home page into id, and submit both posts that token and
 * uses it to name the tree page it downloads. submit posts the form in Big5 and treats a data-page
 * link in the reply as success. It then fetches the tree page, writes it to out.txt and keeps the
 * text between each parse marker and the next '#', giving one string per parse.
 */
package core.ckip.parser;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 *Posts a sentence to the CKIP website and retrieves its parsing tree
 *from the result page.
 */
public class CKIPWebParser {
	
	//Verification Code from website page
	public String id;
	
	/**
	 * Partial and bTag add their field with value 1 only when true; a null Boolean throws
	 * NullPointerException on unboxing.
	 */
	public List<String> submit(String myTag,String MyServer,Boolean Partial, Boolean bTag) throws Exception
	{
		List<String> result = new ArrayList<String>();
		// A new client is made on each call and shut down in the finally block.
		DefaultHttpClient httpclient = new DefaultHttpClient();
		

		HttpPost httpPost = new HttpPost(CKIPInfo.parserUrl + "webparser.exe");
	
		httpPost.addHeader("Referer", "http://parser.iis.sinica.edu.tw/");
		httpPost.addHeader("Origin", "http://parser.iis.sinica.edu.tw");
		httpPost.addHeader("User-Agent","Mozilla/5.0 (Windows NT 6.2; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/29.0.1547.66 Safari/537.36");
		httpPost.addHeader("Content-Type","application/x-www-form-urlencoded;charset=big5");
	    	
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("myTag",myTag));
		nvps.add(new BasicNameValuePair("MyServer",MyServer));
		nvps.add(new BasicNameValuePair("id",id));
		
		if (Partial){
			nvps.add(new BasicNameValuePair("Partial","1"));
		}
		
		if(bTag){
			nvps.add(new BasicNameValuePair("bTag","1"));
		}
		
		// The form is encoded as Big5 to match the charset declared in Content-Type.
		httpPost.setEntity(new UrlEncodedFormEntity(nvps, "BIG5"));
		try {
			  HttpResponse response = httpclient.execute(httpPost);
			  HttpEntity entity = response.getEntity();
			  
			  // Case if post request success
		      String resultHTML = EntityUtils.toString(entity,"BIG5");
		  
		      // Matches the data base address taken literally, then digits and .htm; finding one
		      // is the only sign of success.
		      Pattern regex = Pattern.compile(Pattern.quote(CKIPInfo.dataUrl) + "\\d+\\.htm");
		      Matcher regexMatcher = regex.matcher(resultHTML); 
	    	  
		  
			  //If the returned result contain http://140.109.19.112/data/ 存储于这里
		      if(regexMatcher.find()) {
		    	  resultHTML = regexMatcher.group();
		   
		    	  // The tree page is named from id, not from the matched link.
		    	  String parsingURL=CKIPInfo.dataUrl+id+"_tree_top.htm";
		    	  		    	  
			      //Parsing the result for only String
			      HttpGet httpGet = new HttpGet(parsingURL);	  
			      HttpResponse resp = httpclient.execute(httpGet);
		
			      // Any status other than 200 ends the call with an exception carrying the status
			      // line.
			      if (resp.getStatusLine().getStatusCode() == 200)
			      {
			        resultHTML = EntityUtils.toString(resp.getEntity(),"Big5");
			        
			        // Overwrites out.txt in the working directory on every successful fetch.
			        FileWriter fstream = new FileWriter("out.txt");
			        BufferedWriter out = new BufferedWriter(fstream);
			        out.write(resultHTML);
			        //Close the output stream
			        out.close();
		
			       // Drops everything up to and including the first marker; if it is absent,
			       // indexOf gives -1 and the cut starts at index 6.
			       resultHTML = resultHTML.substring(resultHTML.indexOf("語意</a> ")+
			        		("語意</a> ").length());
			        
			        // Remove index markers such as '#3:0.[1]'
			        resultHTML=resultHTML.replaceAll("\\#[0-9]:[0-9].\\[[0-9]\\]", ""); 
			         
			        //If the parsing tree is ambiguous, split might be required.
			        if(resultHTML.contains("語意</a> "))
			        {
			        	// Example: "A#1 語意</a> B#2" splits into "A#1 " and "B#2", which become "A"
			        	// and "B".
			        	String[] multipleParsing = resultHTML.split("語意</a> ");
			        	for(String s: multipleParsing)
			        	{
				        	//CKIP Sentence sep
				        	s = s.replaceAll("\\#[0-9]:[0-9].\\[[0-9]\\]","");
			        		// A piece with no '#' makes indexOf return -1 and substring throws.
			        		s=s.substring(0, s.indexOf("#")).trim();
			        		result.add(s);
			        	}
			        	// Returning here still runs the finally block.
			        	return result;
			        }
			        else
			        {
			        	resultHTML=resultHTML.substring(0, resultHTML.indexOf("#")).trim();
		
			        	result.add(resultHTML);
			        }
			      }
			      else
			      {
			        resultHTML = resp.getStatusLine().toString();
			        System.out.println("Connection Error:"+resultHTML);
			        throw new Exception("Connection Error:"+resultHTML);
			      }
		    }
		    else
		    {
		      //Otherwise, throw error message.
		      throw new Exception("URL: "+resultHTML);
		    }		  
	  }
	  catch (IOException e) 
	  {
	    // The original IOException is printed, then replaced by one with a fixed message.
	    e.printStackTrace();
	    //Otherwise,throw error message.
	    throw new IOException("Post Form Error");
	  }
	  finally
	  {
	    httpclient.getConnectionManager().shutdown();
	  }
	    return result;
	}
	  
	 /**
	  * Fails unless the page has exactly one element with name="id"; that element's value
	  * attribute becomes id.
	  */
	 public void getId() throws Exception
	 {
		 try
		 {
			 Document doc = Jsoup.connect(CKIPInfo.parserUrl).get();
		 	 doc.outputSettings().charset("Big5");
		 
			 Elements id_list = doc.getElementsByAttributeValue("name","id");
			 
			 if(id_list.toArray().length!=1)
			 	throw new Exception("Incorrect Web Content");
		
			 Element id_input = id_list.get(0);
		 
			 id = id_input.attr("value");	
		 } catch(IOException e){
			e.printStackTrace();
		    throw new IOException("Cannot connect website: "+CKIPInfo.parserUrl);
		 } catch(Exception e){
			// Other exceptions, including the wrong-content one, pass through unchanged.
			throw e; 
		 }
	 }
	  
	  public static void main(String[] args) throws Exception
	  {
		  //Should be stated as 世界最頂尖的監獄安全專家受困於一個殘酷的機密堡壘中，而且裡面關的盡是世界上最危險的罪犯。
		  CKIPWebParser t = new CKIPWebParser();
		  // getId must come before submit.
		  t.getId();
		  List<String> result = t.submit
				  ("世界最頂尖的監獄安全專家受困於一個殘酷的機密堡壘中，而且裡面關的盡是世界上最危險的罪犯。",
						  "1",false,false);
		  System.out.println(result);
	  }
}
