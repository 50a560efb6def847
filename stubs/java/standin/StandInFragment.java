// Shared base of the stand-ins for the maker's library fragments (not served by the registry): a page built in code showing the fragment's name and its arguments.
package standin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class StandInFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return StandInActivity.page(requireContext(), getClass().getSimpleName(), getArguments());
    }
}
