/*
 * Dialog that lists the lights of a VTK panel's renderer and edits the selected one in a shared
 * OneLightPanel. Add and Remove change the renderer's light collection directly; update then
 * rebuilds the list from that collection, and the panel is re-rendered. Selecting a list entry
 * pushes that light into the property panel, and apply forwards to that panel. The constructor
 * must set panel_ and create the property panel before calling initLayout, initAction and update,
 * since each of them uses those fields.
 */
package inf.common.util.vtk;

import inf.common.util.swing.DialogBase;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import vtk.vtkLight;
import vtk.vtkLightCollection;
import vtk.vtkPanel;

public class LightDialog extends DialogBase {
    vtkPanel panel_;
    JList lightL_ = new JList();
    JButton
            addLightB_ = new JButton("Add"),
            removeLightB_ = new JButton("Remove");
    OneLightPanel lightPanel_;

    public LightDialog(Frame owner, boolean modal, vtkPanel panel) {
        super(owner, "Lights", modal);
        panel_ = panel;
        lightPanel_ = new OneLightPanel(panel_);
        initLayout();
        initAction();
        update();
        pack();
    }

    void initLayout() {
        // The list is wide enough for text like "Light XXXXXXX" in the list font and ten rows
        // high.
        int w = getFontMetrics(lightL_.getFont()).stringWidth("Light XXXXXXX");
        int h = getFontMetrics(lightL_.getFont()).getHeight();
        JPanel
                p0 = new JPanel(new BorderLayout(5, 5)),
                p1 = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0)),
                p2 = new JPanel(new GridLayout(1, 0, 2, 2)),
                p3 = new JPanel(new BorderLayout());

        lightL_.setBorder(BorderFactory.createLoweredBevelBorder());
        lightL_.setPreferredSize(new Dimension(w, 10 * h));

        cont_.setLayout(new BorderLayout(5, 5));
        cont_.add(p0, BorderLayout.WEST);
        cont_.add(p3, BorderLayout.CENTER);

        p0.add(lightL_, BorderLayout.CENTER);
        p0.add(p1, BorderLayout.SOUTH);

        p1.add(p2);

        p2.add(addLightB_);
        p2.add(removeLightB_);

        p3.setBorder(BorderFactory.createTitledBorder("Properties"));
        p3.add(lightPanel_, BorderLayout.NORTH);
    }

    void initAction() {
        lightL_.addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                // The setSelectedIndex call in update also triggers this. A null selection clears
                // the property panel.
                LightListEntry entry = (LightListEntry) lightL_.getSelectedValue();
                if (entry != null) {
                    lightPanel_.setLight(entry.light_);
                } else {
                    lightPanel_.setLight(null);
                }
            }
        });

        addLightB_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // MakeLight creates a light and AddLight puts it in the renderer's collection; the
                // list is rebuilt before rendering.
                panel_.GetRenderer().AddLight(panel_.GetRenderer().MakeLight());
                update();
                panel_.Render();
            }
        });

        removeLightB_.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                LightListEntry entry = (LightListEntry) lightL_.getSelectedValue();
                if (entry != null) {
                    panel_.GetRenderer().RemoveLight(entry.light_);
                    update();
                    panel_.Render();
                }
            }
        });
    }

    /**
     * List item that pairs a light with its display name; toString supplies the text the JList
     * shows.
     */
    class LightListEntry {
        vtkLight light_;
        String name_;

        public LightListEntry(vtkLight light, String name) {
            light_ = light;
            name_ = name;
        }

        public String toString() {
            return name_;
        }
    }

    void update() {
        // The old selected index is remembered so a selection can be restored after the rebuild.
        int idx = lightL_.getSelectedIndex();
        Vector vector = new Vector();
        vtkLightCollection c = panel_.GetRenderer().GetLights();
        // InitTraversal resets the collection's cursor so GetNextItem starts at the first light.
        c.InitTraversal();
        lightL_.removeAll();
        for (int i = 0; i < c.GetNumberOfItems(); i++) {
            vtkLight l = c.GetNextItem();
            // Names follow position, so after a removal the remaining lights are renumbered.
            vector.add(new LightListEntry(l, "Light " + (i + 1)));
        }
        lightL_.setListData(vector);
        if (vector.size() > 0) {
            // Clamps the old index into the new list: -1 (nothing selected) becomes 0, and index 2
            // becomes 1 after the third of three lights is removed.
            int si = Math.min(Math.max(idx, 0), vector.size() - 1);
            lightL_.setSelectedIndex(si);
        }
    }

    protected void apply() {
        lightPanel_.apply();
    }
}
