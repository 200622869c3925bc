/*
 * Lets the user pick a birth date and shows a digit-sum reduction of it. Every digit of the day,
 * month and year is added, and the total is reduced digit by digit until one digit remains. The
 * date picker's listener rebuilds the equation text on each change, and computeDigitSum also
 * writes the final digit into resultText. Continue shows an ad through MainActivity, copies
 * resultText into the companion's savedResult and navigates to main.
 */
package tiradas.tiradadetarot.tarotgratis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import java.util.Calendar
import bindings.CartaNacimientoBinding

class CartaNacimiento : Fragment() {
    private var _binding: CartaNacimientoBinding? = null
    private val binding get() = _binding!!

    companion object {
        /**
         * Last saved single-digit result, as text. Only this class can write it, and it reads "0"
         * until Continue is pressed.
         */
        var savedResult = "0"
            private set
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = CartaNacimientoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as MainActivity?)!!.addAnimToBtn(binding.continueButton)
        binding.continueButton.setOnClickListener { v: View? -> onSaveClick(v) }

        //show a preset date that is 16years ago as default
        val def = Calendar.getInstance()
        // Calendar months are zero-based, hence the + 1. The year is 16 before the current one,
        // matching the picker's start date below.
        binding.equationText.text = (formatDigits(def[Calendar.DAY_OF_MONTH]) + " + "
                + formatDigits(def[Calendar.MONTH] + 1) + " + "
                + formatDigits(def[Calendar.YEAR] - 16) + " = "
                + computeDigitSum(
                def[Calendar.DAY_OF_MONTH], def[Calendar.MONTH] + 1, def[Calendar.YEAR] - 16
        ))
        // Starts the picker on that same date. The listener receives a zero-based month and adds 1
        // before building the equation.
        binding.datePicker.init(
                def[Calendar.YEAR] - 16, def[Calendar.MONTH], def[Calendar.DAY_OF_MONTH]
        ) { view, year, monthOfYear, dayOfMonth ->
            val mm = monthOfYear + 1
            binding.equationText.text = (formatDigits(dayOfMonth) + " + "
                    + formatDigits(mm) + " + "
                    + formatDigits(year) + " = "
                    + computeDigitSum(dayOfMonth, mm, year))
        }
    }

    private fun onSaveClick(v: View?) {
        (activity as MainActivity?)!!.showAdWithFrequency()
        // Reads the result from the screen, so it saves whatever computeDigitSum last wrote there.
        savedResult = binding.resultText.text.toString() //save in a static variable
        val view = requireView()
        Navigation.findNavController(view).navigate(R.id.action_carta_nacimiento_main) //navigate to main
    }

    /**
     * Joins the decimal digits of i with " + ". For example, 1990 gives "1 + 9 + 9 + 0" and 7
     * gives "7".
     */
    fun formatDigits(i: Int): String {
        var toreturn = ""
        val numberString = Integer.toString(i)
        for (it in numberString.indices) {
            toreturn += if (it == numberString.length - 1) {
                numberString[it]
            } else numberString[it].toString() + " + "
        }
        return toreturn
    }

    /**
     * Concatenates day, month and year, sums the digits, then adds one line per reduction step.
     * For 25, 12 and 1990 the string is "25121990" and the sum is 29, followed by "2 + 9 = 11" and
     * "1 + 1 = 2". It returns "29\n2 + 9 = 11\n1 + 1 = 2" and shows 2 in resultText. A sum below
     * 10 adds no lines.
     */
    private fun computeDigitSum(day: Int, month: Int, year: Int): String {
        var reduction = ""
        var digitTotal = 0
        val firstEquation = "" + day + month + year
        println("dis $day")
        println("dis $firstEquation")

        //sum the digits of the concatenated date
        for (it in firstEquation.indices) {
            digitTotal += firstEquation[it].toString().toInt() //reduce to d SUM
        }
        var toreturn = digitTotal.toString() //postpend the result
        var i = digitTotal

        //keep reducing until single digits
        while (i >= 10) {
            var temp = 0
            for (it in i.toString().indices) {
                temp += i.toString()[it].toString().toInt()
            }
            reduction = reduction + "\n" + formatDigits(i) + " = " + temp
            i = temp
        }

        //update the final reduction box and concat the resutls
        binding.resultText.text = i.toString()
        toreturn += reduction
        return toreturn
    }
}
