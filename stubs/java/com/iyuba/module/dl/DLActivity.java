// Stand-in for the maker's download list screen (not served by the registry): opens and shows its name.
package com.iyuba.module.dl;

import standin.StandInActivity;

public class DLActivity extends StandInActivity {
}
