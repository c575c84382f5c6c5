package com.quavevo.straightracefree.score;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.quavevo.straightracefree.R;

/**
 * Share screen: shows the score it was started with under "HighScore", and opens Facebook's or
 * Twitter's web share page with a text carrying it.
 */
public class ShareScoreDialogActivity extends Activity{
	protected int score;
	protected String message;
	protected TextView txtHeading;
	protected Button btnFacebook,btnTwitter,btnCancle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share_score);
		
		score=getIntent().getIntExtra("HighScore", 0);
		message="I scored "+score+" in "+getString(R.string.app_name)+"!";
		
		txtHeading=findViewById(R.id.txtHeading);
		btnFacebook=findViewById(R.id.btnFacebook);
		btnTwitter=findViewById(R.id.btnTwitter);
		btnCancle=findViewById(R.id.s_btnCancle);
		
		txtHeading.setText("Score : "+score);
		
		btnFacebook.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				share("https://www.facebook.com/sharer/sharer.php?u=https%3A%2F%2Fwww.gamestudio.example&quote=");
			}
		});
		
		btnTwitter.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				share("https://twitter.com/intent/tweet?text=");
			}
		});
		
		btnCancle.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	// Opens the network's share page with the score text appended to its address.
	protected void share(String page){
		Intent i=new Intent(Intent.ACTION_VIEW, Uri.parse(page+Uri.encode(message)));
		startActivity(i);
	}

}
