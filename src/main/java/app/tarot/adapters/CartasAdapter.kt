/*
 * Fills a RecyclerView with tarot cards given as numbers. Each row's image and title are resolved
 * by name from that number. Tapping the image stores the number as the first drawn card and moves
 * navigation to the cardMeaning destination. Navigation is looked up from the view passed to the
 * constructor, not from the row, so that view must sit in a hierarchy with a NavController.
 */
package app.tarot.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import tiradas.tiradadetarot.tarotgratis.CardPicker
import tiradas.tiradadetarot.tarotgratis.MainActivity
import tiradas.tiradadetarot.tarotgratis.R

/**
 * The 22 cards of the deck; a tap makes the card the drawn one and shows its meaning.
 */
class CartasAdapter(private val context: Context, private val activity: MainActivity, private val cards: ArrayList<Int?>, private val view: View) :
    RecyclerView.Adapter<CartasAdapter.CardViewHolder>() {

    class CardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.image)!!
        val title: TextView = itemView.findViewById(R.id.title)!!
    }

    override fun getItemCount(): Int = cards.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(LayoutInflater.from(context).inflate(R.layout.card_row, parent, false))

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Null entries are not allowed; the assertion throws on them when the row is bound.
        val card = cards[position]!!
        // Resource names are built from the card number: card 5 looks up the drawable carta5 and
        // the string card5title.
        holder.image.setImageResource(context.resources.getIdentifier("carta$card", "drawable", context.packageName))
        holder.title.text = activity.getStringResourceByName("card${card}title")
        holder.image.setOnClickListener {
            // Only index 0 of the array returned by snapshotDrawnCards is written, and this
            // happens before navigating.
            CardPicker.snapshotDrawnCards()[0] = card
            Navigation.findNavController(view).navigate(R.id.cardMeaning)
        }
    }
}
