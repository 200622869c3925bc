/*
 * Shows a list of articles in a RecyclerView, one card_row per item. Each row gets the article
 * title as text, and Glide loads the article's full image URL into the row image. A tap on the
 * image opens the article link through a view intent started by the activity. The list is read in
 * place for the count and for every bind, so whoever changes it must notify the adapter.
 */
package app.tarot.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import tiradas.tiradadetarot.tarotgratis.MainActivity
import tiradas.tiradadetarot.tarotgratis.R

/**
 * The recent articles, each with its image and title; a tap opens the article.
 */
class ArticlesAdapter(private val context: Context, private val activity: MainActivity, private val items: ArrayList<Any>) :
    RecyclerView.Adapter<ArticlesAdapter.ArticleViewHolder>() {

    /**
     * Both views are looked up once per inflated row; the non-null assertions make a card_row
     * without image or title fail here.
     */
    class ArticleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)!!
        val title: TextView = itemView.findViewById(R.id.title)!!
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleViewHolder =
        ArticleViewHolder(LayoutInflater.from(context).inflate(R.layout.card_row, parent, false))

    override fun onBindViewHolder(holder: ArticleViewHolder, position: Int) {
        // Every element must be an Article, or this cast throws ClassCastException when the row is
        // bound.
        val article = items[position] as MainActivity.Article
        holder.title.text = article.title
        Glide.with(context).load(article.fullUrl).centerCrop().into(holder.image)
        // The listener is replaced on each bind, so a recycled row opens the link of the article
        // it now shows.
        holder.image.setOnClickListener { activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.link))) }
    }
}
